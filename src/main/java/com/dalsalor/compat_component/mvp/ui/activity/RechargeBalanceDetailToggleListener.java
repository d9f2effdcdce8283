/*
 * Expands or collapses a detail section on the recharge-balance screen. Each tap flips
 * detailLayout between VISIBLE and GONE, reports the new visibility to VdsAgent, and swaps the
 * toggle label and its trailing arrow, using the arrow drawables held by the activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeBalanceDetailToggleListener implements View.OnClickListener {
    public final RechargeBalanceActivity activity;
    public final LinearLayout detailLayout;
    public final TextView toggleText;

    public RechargeBalanceDetailToggleListener(RechargeBalanceActivity activity, LinearLayout detailLayout, TextView toggleText) {
        this.activity = activity;
        this.detailLayout = detailLayout;
        this.toggleText = toggleText;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (detailLayout.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(detailLayout, View.GONE);
            toggleText.setText("查看详情");

            // setCompoundDrawables draws each drawable at its current bounds, so the activity's
            // arrow drawables must already have bounds set or nothing appears.
            toggleText.setCompoundDrawables(null, null, activity.arrowDownDrawable, null);
        } else if (detailLayout.getVisibility() == View.GONE) {
            detailLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(detailLayout, View.VISIBLE);
            toggleText.setText("点击收起");
            toggleText.setCompoundDrawables(null, null, activity.arrowUpDrawable, null);
        }
    }
}
