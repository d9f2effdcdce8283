/*
 * Wraps any PopupWindow so that one listener class can close whichever popup it was built with.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Dismisses the given popup on any click. The analytics hook runs first.
 */
public final class PopupDismissClickListener implements View.OnClickListener {

    /**
     * The popup is fixed at construction and may be shared by several views.
     */
    public final PopupWindow dismissablePopup;

    public PopupDismissClickListener(PopupWindow dismissablePopup) {
        this.dismissablePopup = dismissablePopup;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        dismissablePopup.dismiss();
    }

}
