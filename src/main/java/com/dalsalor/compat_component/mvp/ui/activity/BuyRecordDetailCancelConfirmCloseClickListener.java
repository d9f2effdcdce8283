/*
 * Click handler that closes BuyRecordDetailActivity's cancelConfirmPopup after passing the click
 * to VdsAgent. Calling dismiss() also triggers any OnDismissListener registered on that popup.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class BuyRecordDetailCancelConfirmCloseClickListener implements View.OnClickListener {
    public final BuyRecordDetailActivity activity;

    public BuyRecordDetailCancelConfirmCloseClickListener(BuyRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.cancelConfirmPopup.dismiss();
    }
}
