/*
 * Dialog key listener that consumes the back key so it cannot close the dialog; other keys are
 * passed on.
 */
package app.security;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    // The back key is consumed
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        // The key code alone decides, so both the press and the release of back are consumed, and
        // every other key returns false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
