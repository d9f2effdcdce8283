/*
 * Closes the sale record detail screen's popup when the view it is attached to is clicked, after
 * reporting the click to GrowingIO.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class SellRecordDetailDismissClickListener implements View.OnClickListener {
    public final SellRecordDetailActivity activity;

    public SellRecordDetailDismissClickListener(SellRecordDetailActivity sellRecordDetailActivity) {
        this.activity = sellRecordDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // popupWindow is read at click time, so it must be built before the listener can fire.
        this.activity.popupWindow.dismiss();
    }
}
