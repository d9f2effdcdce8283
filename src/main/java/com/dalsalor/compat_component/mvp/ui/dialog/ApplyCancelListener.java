/*
 * Click handler for the cancel side of an ApplyConfirmDialog: it reports the click to VdsAgent,
 * dismisses the builder's dialog, then passes the same view to the builder's cancelListener.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ApplyCancelListener implements View.OnClickListener {

    public final ApplyConfirmDialog.Builder builder;

    public ApplyCancelListener(ApplyConfirmDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        builder.dialog.dismiss();
        // cancelListener is read at click time without a null check, so it must be set on the
        // builder before this runs.
        builder.cancelListener.onClick(v);
    }
}
