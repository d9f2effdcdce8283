/*
 * Toggles the real-name tip between VISIBLE and GONE; the label reads "View details" when
 * collapsed and "Click to collapse" when open, with the screen's down or up arrow beside it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Shows or hides the real-name tip text; the arrow and label follow the state. An INVISIBLE tip is left as it is.
 */
public final class BuyAccountTipCloseClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;
    /**
     * The tip body, whose visibility is the only state; this listener keeps none of its own.
     */
    public final LinearLayout tipLayout;
    /**
     * The label that carries both the text and the right-hand arrow.
     */
    public final TextView tipClose;

    public BuyAccountTipCloseClickListener(BuyAccountActivity activity, LinearLayout tipLayout, TextView tipClose) {
        this.activity = activity;
        this.tipLayout = tipLayout;
        this.tipClose = tipClose;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Example: a VISIBLE tip goes to GONE, and the next click brings it back.
        if (tipLayout.getVisibility() == View.VISIBLE) {
            tipLayout.setVisibility(View.GONE);
            tipClose.setText("查看详情");
            // setCompoundDrawables draws nothing useful unless the drawables already have bounds,
            // so arrowDownDrawable and arrowUpDrawable must be prepared that way.
            tipClose.setCompoundDrawables(null, null, activity.arrowDownDrawable, null);
        } else if (tipLayout.getVisibility() == View.GONE) {
            tipLayout.setVisibility(View.VISIBLE);
            tipClose.setText("点击收起");
            tipClose.setCompoundDrawables(null, null, activity.arrowUpDrawable, null);
        }
    }
}
