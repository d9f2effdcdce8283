/*
 * When the host PayMethodPopup closes, disposes its paySubscription if one exists and is still
 * active, so work tied to the popup stops.
 */
package app.popup;

import android.widget.PopupWindow;

public final class PopupDismissOwnerListener implements PopupWindow.OnDismissListener {

    public final PayMethodPopup host;

    public PopupDismissOwnerListener(PayMethodPopup host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        PayMethodPopup thisContext = host;

        if (thisContext.paySubscription != null) {
            if (!thisContext.paySubscription.isDisposed()) {
                // Errors from dispose are printed and swallowed so the dismissal still finishes.
                try {
                    thisContext.paySubscription.dispose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
