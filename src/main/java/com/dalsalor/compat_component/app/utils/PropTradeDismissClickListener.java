/*
 * Click listener that reports the click to VdsAgent and then dismisses the popup in PopupHolder.
 * The constructor casts the given PopupCallback to MarkerInterface, which throws
 * ClassCastException if the object does not implement it.
 */
package com.dalsalor.compat_component.app.utils;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.activity.PropTradeDetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeDismissClickListener implements View.OnClickListener {
    public final MarkerInterface activityRef;

    public PropTradeDismissClickListener(PropTradeDetailsActivity.PopupCallback activity) {
        this.activityRef = (MarkerInterface)activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Requires PopupHolder.popupWindow to be set before the click.
        PopupHolder.popupWindow.dismiss();
    }
}
