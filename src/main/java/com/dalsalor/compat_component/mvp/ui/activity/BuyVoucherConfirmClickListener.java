/*
 * Handles a tap inside the voucher confirm screen's balance popup by leading the user to the
 * balance recharge screen.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.jess.arms.utils.ArmsUtils;

public final class BuyVoucherConfirmClickListener implements View.OnClickListener {
    public final BuyVoucherConfirmActivity activity;

    public BuyVoucherConfirmClickListener(BuyVoucherConfirmActivity buyVoucherConfirmActivity) {
        this.activity = buyVoucherConfirmActivity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The balance popup is closed first. RechargeBalanceActivity is then started through
        // ArmsUtils, not through the activity itself.
        this.activity.balancePopup.dismiss();
        // No extras are put on the intent, so RechargeBalanceActivity opens with nothing passed
        // from this screen.
        Intent intent = new Intent(this.activity, RechargeBalanceActivity.class);
        ArmsUtils.startActivity(intent);
    }
}
