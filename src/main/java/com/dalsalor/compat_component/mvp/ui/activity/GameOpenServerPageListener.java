package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.dalsalor.common.utils.LogUtils;

public final class GameOpenServerPageListener implements ViewPager.OnPageChangeListener {
    public final GameOpenServerActivity activity;

    public GameOpenServerPageListener(GameOpenServerActivity gameOpenServerActivity) {
        this.activity = gameOpenServerActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i4) {
    }

    @Override
    public final void onPageScrolled(int i4, float f, int i9) {
    }

    /**
     * Page selection is only logged under the activity's logTag; changing pages alters no state
     * here.
     */
    @Override
    public final void onPageSelected(int i4) {
        LogUtils.i(activity.getClass().getSimpleName(), "onPageSelected position : " + i4);
    }
}
