/*
 * Sends a buyer without enough balance from the buy record detail screen to
 * RechargeBalanceActivity through a plain explicit Intent with no extras.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Low-balance popup of the buy record: closes it and opens the platform coin recharge.
 */
public final class BuyRecordRechargeClickListener implements View.OnClickListener {
    public final BuyRecordDetailActivity activity;

    public BuyRecordRechargeClickListener(BuyRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The popup is dismissed before the new screen starts, so it is not left open on the
        // detail screen the buyer returns to.
        activity.balancePopup.dismiss();
        // No amount is passed and no result is awaited, since startActivity is used rather than
        // startActivityForResult.
        activity.startActivity(new Intent(activity, RechargeBalanceActivity.class));
    }
}
