/*
 * Confirm handler for the cancel dialog on the sell-record detail screen. It closes cancelWindow,
 * then asks the presenter to set this record's sell status to 1.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class SellRecordDetailClickListener implements View.OnClickListener {
    public final SellRecordDetailActivity activity;
    public SellRecordDetailClickListener(SellRecordDetailActivity activity) { this.activity = activity; }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.cancelWindow.dismiss();
        // recordId is read from the activity at click time, not captured when the listener is
        // built.
        activity.mPresenter.updateSellStatus(activity.recordId, 1);
    }
}
