/*
 * Closes the to-balance screen's popupWindow when the bound view is clicked, after reporting the
 * click to VdsAgent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ToBalanceCloseClickListener implements View.OnClickListener {

    public final ToBalanceActivity activity;

    public ToBalanceCloseClickListener(ToBalanceActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // popupWindow must already exist, because dismiss is called on it without a null check.
        this.activity.popupWindow.dismiss();
    }
}
