/*
 * Reports each click to VdsAgent, then dismisses the NotRebateAccountPopup given at construction,
 * so one listener instance serves exactly one popup.
 */
package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class NotRebateAccountPopupCloseListener implements View.OnClickListener {
    public final NotRebateAccountPopup popup;

    public NotRebateAccountPopupCloseListener(NotRebateAccountPopup popup) {
        this.popup = popup;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        // VdsAgent sees the click before the popup is dismissed.
        VdsAgent.onClick(this, v);
        popup.dismiss();
    }
}
