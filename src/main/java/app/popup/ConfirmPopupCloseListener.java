/*
 * Dismisses the NotRebateAccount4Popup it was built with on any click, after VdsAgent is told of
 * the click.
 */
package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ConfirmPopupCloseListener implements View.OnClickListener {
    public final NotRebateAccount4Popup popup;

    public ConfirmPopupCloseListener(NotRebateAccount4Popup popup) {
        this.popup = popup;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        popup.dismiss();
    }
}
