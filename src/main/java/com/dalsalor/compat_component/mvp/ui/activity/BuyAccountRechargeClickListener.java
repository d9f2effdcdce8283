/*
 * Handles the recharge button in the balance-shortage popup of the account purchase screen. It
 * closes the popup, then opens the balance recharge screen through ArmsUtils, with the buying
 * activity as the intent's context.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.jess.arms.utils.ArmsUtils;

public final class BuyAccountRechargeClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;

    public BuyAccountRechargeClickListener(BuyAccountActivity buyAccountActivity) {
        this.activity = buyAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        BuyAccountActivity buyAccountActivity = this.activity;
        // The popup is closed first so that it is not left open over the buying screen when the
        // user comes back from recharging.
        buyAccountActivity.balanceLackPopup.dismiss();
        Intent intent = new Intent(buyAccountActivity, RechargeBalanceActivity.class);
        LogUtils.i("BuyAccountActivity", "killMyself");
        // ArmsUtils launches the intent instead of the activity's own startActivity. The buying
        // activity is not finished.
        ArmsUtils.startActivity(intent);
    }
}
