/*
 * Closes VoucherSelectListActivity's popupWindow when its close view is tapped, after handing the
 * click to VdsAgent. dismiss() also runs any OnDismissListener the popup has.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class VoucherSelectListCloseClickListener implements View.OnClickListener {
    public final VoucherSelectListActivity activity;

    public VoucherSelectListCloseClickListener(VoucherSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.popupWindow.dismiss();
    }
}
