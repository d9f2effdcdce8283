/*
 * Handles the VIP popup's main action on MainActivity: dismisses the popup, records analytics
 * event 1 for the VIP dialog, then opens VipWebActivity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.util2.Analytics;

public final class MainVipClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainVipClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        MainActivity activity = this.activity;
        activity.vipPopup.dismiss();
        // Event code 1 marks this path, while VipTipClickListener reports 2 from the same
        // vipPopup.
        Analytics.trackVipDialog(activity, 1);
        activity.startActivity(new Intent(activity, VipWebActivity.class));
    }
}
