/*
 * Handles cancel on the account purchase screen's set-password prompt, reached through its
 * setPwdPopup field; no password screen is opened.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Cancel of the set-password prompt: only closes it.
 */
public final class BuyAccountSetPwdCancelClickListener implements View.OnClickListener {
    /**
     * setPwdPopup on this screen must be non-null when a click arrives.
     */
    public final BuyAccountActivity activity;

    public BuyAccountSetPwdCancelClickListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reported to the GrowingIO agent before closing.
        VdsAgent.onClick(this, view);
        activity.setPwdPopup.dismiss();
    }
}
