/*
 * Reaches the low balance popup through the voucher confirmation screen's balancePopup field, read
 * at click time rather than stored in this listener.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * OK on the low balance popup: closes it.
 */
public final class BalanceCancelClickListener implements View.OnClickListener {
    /**
     * The screen whose balancePopup is closed; that field must hold a popup when the click
     * arrives, or dismiss throws.
     */
    public final BuyVoucherConfirmActivity activity;

    public BalanceCancelClickListener(BuyVoucherConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        // The click is reported to the GrowingIO agent before the popup closes.
        VdsAgent.onClick(this, view);
        activity.balancePopup.dismiss();
    }
}
