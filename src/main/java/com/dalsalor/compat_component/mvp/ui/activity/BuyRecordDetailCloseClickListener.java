/*
 * Closes the buy record detail screen's setPasswordPopup when the bound view is clicked, after
 * reporting the click to VdsAgent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class BuyRecordDetailCloseClickListener implements View.OnClickListener {

    public final BuyRecordDetailActivity activity;

    public BuyRecordDetailCloseClickListener(BuyRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // setPasswordPopup must already exist, because dismiss is called on it without a null
        // check.
        this.activity.setPasswordPopup.dismiss();
    }
}
