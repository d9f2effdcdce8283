/*
 * Click handler built with the two views it hides. After the GrowingIO report it sets both the tip
 * layout and the close view to GONE.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Close of the tip line in the real-name popup: the tip and its close button are hidden. */
public final class TipCloseListener implements View.OnClickListener {
    public final RechargeActivity activity;
    public final LinearLayout tipLayout;
    public final TextView closeView;

    public TipCloseListener(RechargeActivity activity, LinearLayout tipLayout, TextView closeView) {
        this.activity = activity;
        this.tipLayout = tipLayout;
        this.closeView = closeView;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // GONE rather than INVISIBLE frees their space, so the rest of the popup closes the gap;
        // nothing in this handler shows them again.
        tipLayout.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
    }
}
