/*
 * Handles the tap on offShelfWindow's action. It dismisses offShelfWindow, then asks the presenter
 * to update this recordId's sell status to code 4.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class SellRecordDetailActionClickListener implements View.OnClickListener {
    public final SellRecordDetailActivity activity;

    public SellRecordDetailActionClickListener(SellRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.offShelfWindow.dismiss();

        // The window is already closed before the request, so it stays closed whether or not the
        // update succeeds.
        activity.mPresenter.updateSellStatus(activity.recordId, 4);
    }
}
