/*
 * Keeps the buyer in the purchase flow after a wrong pay password: no state is reset here, and the
 * screen's showPwdInputDialog simply runs again.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Wrong-password popup: closes it and asks for the pay password again.
 */
public final class BuyAccountRetryPwdClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;

    public BuyAccountRetryPwdClickListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The popup closes before the input dialog is shown, so the two never stand over each
        // other.
        activity.errorPwdPopup.dismiss();
        activity.showPwdInputDialog();
    }
}
