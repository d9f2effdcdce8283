/*
 * Expands or collapses the customer service list on each click, turns the arrow to match, and
 * reports each visibility change to the GrowingIO agent.
 */
package app.popup;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class CustomerServiceToggleListener implements View.OnClickListener {
    public final CustomerServiceFloatViewNew customerServiceView;

    public CustomerServiceToggleListener(CustomerServiceFloatViewNew customerServiceView) {
        this.customerServiceView = customerServiceView;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        CustomerServiceFloatViewNew context = customerServiceView;
        // A visible list becomes GONE with the arrow at 0 degrees; the return stops the second
        // check from reopening the list that was just closed.
        if (context.serviceListLayout.getVisibility() == View.VISIBLE) {
            View listLayout = context.serviceListLayout;
            listLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(listLayout, View.GONE);
            context.arrowView.setRotation(0);
            return;
        }

        // A GONE list becomes VISIBLE with the arrow turned 180 degrees; an INVISIBLE list matches
        // neither branch and is left alone.
        if (context.serviceListLayout.getVisibility() == View.GONE) {
            View listLayout = context.serviceListLayout;
            listLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(listLayout, View.VISIBLE);
            context.arrowView.setRotation(180);
        }
    }

}
