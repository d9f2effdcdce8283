/*
 * Keeps AccountRecordActivity's tabs in step with its ViewPager by forwarding each selected page;
 * the two scroll callbacks do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;

public final class AccountRecordPageListener implements ViewPager.OnPageChangeListener {
    public final AccountRecordActivity activity;

    public AccountRecordPageListener(AccountRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The page index is used directly as the tab index, so pages and tabs must share one
        // order.
        activity.selectTab(position);
    }
}
