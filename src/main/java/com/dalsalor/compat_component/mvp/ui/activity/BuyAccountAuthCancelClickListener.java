/*
 * Reaches the real-name popup through the account purchase screen's nameAuthPopup field, read at
 * click time; nothing else on the screen changes.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Cancel of the real-name popup: only closes it.
 */
public final class BuyAccountAuthCancelClickListener implements View.OnClickListener {
    /**
     * The screen whose nameAuthPopup is closed; that field must hold a popup by the time of a
     * click.
     */
    public final BuyAccountActivity activity;

    public BuyAccountAuthCancelClickListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reported to the GrowingIO agent before the dismiss.
        VdsAgent.onClick(this, view);
        activity.nameAuthPopup.dismiss();
    }
}
