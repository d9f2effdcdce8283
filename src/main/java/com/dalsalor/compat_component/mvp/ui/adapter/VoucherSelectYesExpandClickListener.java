/*
 * Passes a click on a coupon row in this list to the row's expand_collapse view, so tapping the
 * row toggles it like the control.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class VoucherSelectYesExpandClickListener implements View.OnClickListener {

    public final VoucherSelectYesListAdapter.ViewHolder holder;

    public VoucherSelectYesExpandClickListener(VoucherSelectYesListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // performClick runs the expand_collapse view's own click handling.
        holder.expand_collapse.performClick();
    }
}
