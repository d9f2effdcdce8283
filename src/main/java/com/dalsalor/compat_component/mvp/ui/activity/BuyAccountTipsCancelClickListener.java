/*
 * Closes the buyer tips through the screen's tipsPopup field; the presenter is not called, so no
 * order exists until agree is tapped with the box ticked.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Cancel of the buyer tips: closes them without creating an order.
 */
public final class BuyAccountTipsCancelClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;

    public BuyAccountTipsCancelClickListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reported to the GrowingIO agent before closing.
        VdsAgent.onClick(this, view);
        activity.tipsPopup.dismiss();
    }
}
