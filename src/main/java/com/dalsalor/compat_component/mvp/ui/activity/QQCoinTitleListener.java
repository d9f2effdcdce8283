package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar listener for RechargeQQCoinActivity; back finishes the activity, and the right-hand
 * buttons do nothing.
 */
public final class QQCoinTitleListener implements TitleLayout.TitleListener {
    public final RechargeQQCoinActivity activity;

    public QQCoinTitleListener(RechargeQQCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickBack() {
        // After a payment, the record screen is started before finishing, so leaving opens
        // RechargeRecordActivity instead of returning to the earlier screen.
        if(activity.paid) {
            activity.startActivity(new Intent(activity, RechargeRecordActivity.class));
        }
        activity.finish();
    }

    @Override
    public final void onClickRight1() {

    }

    @Override
    public final void onClickRight2() {

    }
}
