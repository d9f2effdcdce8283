/*
 * Closes the activity's balance-shortage popup when the view it is attached to is clicked.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class BuyAccountDismissClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;

    public BuyAccountDismissClickListener(BuyAccountActivity buyAccountActivity) {
        this.activity = buyAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        // The click is reported to GrowingIO before the popup is dismissed. The popup must already
        // exist when the click arrives.
        VdsAgent.onClick(this, view);
        this.activity.balanceLackPopup.dismiss();
    }
}
