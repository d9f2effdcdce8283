/*
 * Runnable that creates the controller's dialog on first use, shows it if it is not already
 * showing, and schedules message 1 on the controller's handler after fifteen seconds.
 */
package app.security;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class ShowDialogTask implements Runnable {
    public final DialogController controller;

    public ShowDialogTask(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The dialog is created once and reused, so later runs only show it again.
        if (controller.dialog==null) {
            controller.dialog = controller.new ManagedDialog(controller.context);
            controller.dialog.setCancelable(controller.cancelable);
        }
        try {
            if (!controller.dialog.isShowing()) {
                controller.dialog.show();
                VdsAgent.showDialog(controller.dialog);
                // Message 1 is sent only when the dialog is newly shown; DismissDialogTask removes
                // it, otherwise DialogHandler passes it on to onHandlerMessage.
                controller.handler.sendEmptyMessageDelayed(1, 15000L);
            }
        } catch (Exception e) {
        }
    }
}
