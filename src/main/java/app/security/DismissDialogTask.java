/*
 * Runnable that dismisses the controller's dialog if it exists and is showing, after cancelling
 * its pending message 1.
 */
package app.security;

public final class DismissDialogTask implements Runnable {
    public final DialogController controller;

    public DismissDialogTask(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (controller.dialog!=null&&controller.dialog.isShowing()) {
            try {
                // Removing message 1 first cancels the delayed message from ShowDialogTask, so
                // onHandlerMessage is not called for a dialog already dismissed.
                controller.handler.removeMessages(1);
                controller.dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
