/*
 * Click handler for the confirm side of an ApplyConfirmDialog: after reporting to VdsAgent it
 * dismisses the dialog and passes the view to the builder's ensureListener.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ApplyEnsureListener implements View.OnClickListener {

    public final ApplyConfirmDialog.Builder builder;

    public ApplyEnsureListener(ApplyConfirmDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        builder.dialog.dismiss();
        // ensureListener must be set by the time of the click, and it runs after the dialog is
        // dismissed.
        builder.ensureListener.onClick(v);
    }
}
