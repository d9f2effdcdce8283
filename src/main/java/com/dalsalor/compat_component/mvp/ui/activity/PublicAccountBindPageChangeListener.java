package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the guide's step, indicator and bottom button in line with the banner page shown.
 */
public final class PublicAccountBindPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PublicAccountBindActActivity activity;

    public PublicAccountBindPageChangeListener(PublicAccountBindActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based; the indicator and the button take 1-based page numbers.
        activity.step = position;
        activity.updateTabSelection(position + 1);
        activity.updateBottomButton(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
