/*
 * Keeps a blind box task details screen's ViewPager and TabLayout in step. When a page is
 * selected, the pager takes the height stored in that page's fragment, and the tab at the same
 * position is selected. The scroll-state and scroll-progress callbacks are empty, so only
 * completed page selections have any effect.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dalsalor.compat_component.mvp.ui.fragment.BlindBoxTaskListsFragment;

public final class BlindBoxTaskDetailsPageChangeListener implements ViewPager.OnPageChangeListener {

    public final BlindBoxTaskDetailsActivity activity;

    public BlindBoxTaskDetailsPageChangeListener(BlindBoxTaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        int defaultValue = BlindBoxTaskDetailsActivity.DEFAULT_VALUE;
        BlindBoxTaskDetailsActivity blindBoxTaskDetailsActivity = this.activity;
        // The cast requires every adapter item to be a BlindBoxTaskListsFragment; any other
        // fragment type throws ClassCastException here.
        BlindBoxTaskListsFragment blindBoxTaskListsFragment = (BlindBoxTaskListsFragment) blindBoxTaskDetailsActivity.pagerAdapter.getItem(position);
        // A value of 0 skips the resize, so the pager keeps the height set for the last page that
        // had a nonzero scrollOffset.
        int height = blindBoxTaskListsFragment.scrollOffset;
        // resize the pager to the selected page's height once it is known
        if (height != 0) {
            ViewGroup.LayoutParams layoutParams = blindBoxTaskDetailsActivity.mViewpager.getLayoutParams();
            layoutParams.height = height;
            blindBoxTaskDetailsActivity.mViewpager.setLayoutParams(layoutParams);
        }
        // getTabAt returns null for a position with no tab, so the pager and the tab layout must
        // hold the same number of entries.
        blindBoxTaskDetailsActivity.tabLayout.getTabAt(position).select();
    }
}
