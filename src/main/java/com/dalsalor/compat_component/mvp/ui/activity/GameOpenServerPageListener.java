/*
 * Listens to the open-server ViewPager only to log each selected page index under the activity's
 * class name; the scroll callbacks are empty and nothing on the activity changes.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.dalsalor.common.utils.LogUtils;

public final class GameOpenServerPageListener implements ViewPager.OnPageChangeListener {
    public final GameOpenServerActivity activity;

    public GameOpenServerPageListener(GameOpenServerActivity gameOpenServerActivity) {
        this.activity = gameOpenServerActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Logging only; no tab or data state is updated here.
        LogUtils.i(activity.getClass().getSimpleName(), "onPageSelected position : " + position);
    }
}
