package app.security;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

/**
 * Holds one waiting dialog for a screen: ShowDialogTask builds and shows it (with a 15-second
 * timeout message to DialogHandler), DismissDialogTask closes it.
 */
public final class DialogController {
    public final Context context;
    public final boolean cancelable;
    public final DialogHandler handler;
    public ManagedDialog dialog;

    public DialogController(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
        this.handler = new DialogHandler(this, Looper.getMainLooper());
    }

    /** The 15-second timeout came before the dialog was dismissed: it is closed now. */
    public void onHandlerMessage() {
        new DismissDialogTask(this).run();
    }

    public final class ManagedDialog extends Dialog {
        public ManagedDialog(Context context) {
            super(context);
        }
    }
}
