/*
 * Handles title bar clicks for BuyRecordDetailActivity: the back button finishes the activity, and
 * both right-hand buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class BuyRecordDetailTitleListener implements TitleLayout.TitleListener {
    /**
     * Activity that onClickBack closes; the two right-button callbacks never use it.
     */
    public final BuyRecordDetailActivity activity;

    public BuyRecordDetailTitleListener(BuyRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickBack() {
        activity.finish();
    }

    @Override
    public final void onClickRight1() {
        
    }

    @Override
    public final void onClickRight2() {
        
    }
}
