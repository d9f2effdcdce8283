/*
 * On click, closes PropTradeConfirmActivity's balance-not-enough popup and opens
 * RechargeBalanceActivity through ActivityNavigator.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import navigation.ActivityNavigator;

public final class PropTradeRechargeClickListener implements View.OnClickListener {
    public final PropTradeConfirmActivity activity;

    public PropTradeRechargeClickListener(PropTradeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Dismissed first, so the popup does not stay over this activity while the recharge screen
        // opens.
        activity.balanceNotEnoughPopup.dismiss();
        // No flags are added, so the confirm activity stays on the back stack.
        Intent intent = new Intent(activity, RechargeBalanceActivity.class);
        // The intent is built against this activity and started through the AppManager.
        ActivityNavigator.start(intent);
    }
}
