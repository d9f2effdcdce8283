package app.security;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes back-key events only. Every other key is passed on to the dialog.
 */
public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    // 4 is KeyEvent.KEYCODE_BACK: the back key is consumed
    @Override
    public final boolean onKey(DialogInterface dialog, int i2, KeyEvent keyEvent) {
        return i2 == 4;
    }
}
