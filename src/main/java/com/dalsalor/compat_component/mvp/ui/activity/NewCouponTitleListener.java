package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar listener for NewCouponActActivity: back finishes the activity, and the two right-hand
 * buttons have no action.
 */
public final class NewCouponTitleListener implements TitleLayout.TitleListener {
    /**
     * Activity that onClickBack finishes.
     */
    public final NewCouponActActivity activity;

    public NewCouponTitleListener(NewCouponActActivity activity) {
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
