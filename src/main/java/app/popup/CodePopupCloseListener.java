/*
 * Dismisses the given CheckPhonePopup on any click, after VdsAgent is told of the click.
 */
package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class CodePopupCloseListener implements View.OnClickListener {
    public final CheckPhonePopup popup;

    public CodePopupCloseListener(CheckPhonePopup popup) {
        this.popup = popup;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        popup.dismiss();
    }
}
