package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Dismisses the given DismissablePopup on any click. The analytics hook runs first.
 */
public final class PopupDismissClickListener implements View.OnClickListener {

    public final DismissablePopup dismissablePopup;

    public PopupDismissClickListener(DismissablePopup dismissablePopup) {
        this.dismissablePopup = dismissablePopup;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        dismissablePopup.dismiss();
    }

}
