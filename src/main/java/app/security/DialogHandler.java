/*
 * Handler on the given looper that hands every message it dispatches to the controller's
 * onHandlerMessage.
 */
package app.security;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DialogHandler extends Handler {
    public final DialogController controller;

    public DialogHandler(DialogController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void dispatchMessage(Message message) {
        controller.onHandlerMessage();
    }
}
