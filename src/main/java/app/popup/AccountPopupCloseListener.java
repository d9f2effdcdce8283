/*
 * Dismisses the NotRebateAccount2Popup it was built with on any click; that popup attaches it to
 * its root layout, and VdsAgent is told of the click first.
 */
package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccountPopupCloseListener implements View.OnClickListener {
    public final NotRebateAccount2Popup popup;

    public AccountPopupCloseListener(NotRebateAccount2Popup popup) {
        this.popup = popup;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        popup.dismiss();
    }
}
