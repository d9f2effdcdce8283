/*
 * Click handler on the purchase-record detail screen that closes the wrong-password popup and then
 * reopens the payment password input.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class BuyRecordDismissClickListener implements View.OnClickListener {
    public final BuyRecordDetailActivity activity;
    public BuyRecordDismissClickListener(BuyRecordDetailActivity activity) { this.activity = activity; }

    @Override
    @Instrumented
    public final void onClick(View v) {
        // Passes the click to the GrowingIO agent before the app's own handling runs.
        VdsAgent.onClick(this, v);
        // The popup is dismissed first and only then is showPasswordInput called.
        activity.wrongPasswordPopup.dismiss();
        activity.showPasswordInput();
    }
}
