/*
 * Dismisses the buy record detail screen's balancePopup, the same popup the recharge button closes
 * before it opens the top-up screen.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Low-balance popup of the buy record: the confirm button only closes it.
 */
public final class BuyRecordBalanceCloseClickListener implements View.OnClickListener {
    public final BuyRecordDetailActivity activity;

    public BuyRecordBalanceCloseClickListener(BuyRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // No recharge starts here, and the buyer stays on the detail screen.
        activity.balancePopup.dismiss();
    }
}
