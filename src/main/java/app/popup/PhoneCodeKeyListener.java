/*
 * Handles the delete key for a PhoneCode view: each press removes the last entry of its mCodeList
 * and redraws it with showCode.
 */
package app.popup;

import android.view.KeyEvent;
import android.view.View;

import com.dalsalor.compat_component.mvp.ui.view.PhoneCode;

public final class PhoneCodeKeyListener implements View.OnKeyListener {

    public final PhoneCode phoneCode;

    public PhoneCodeKeyListener(PhoneCode phoneCode) {
        this.phoneCode = phoneCode;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN is handled, so one press removes one entry rather than one on key down
        // and one on key up. When the list is empty it returns false, which leaves the event to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.phoneCode.mCodeList.size() > 0) {
                this.phoneCode.mCodeList.remove(this.phoneCode.mCodeList.size() - 1);
                this.phoneCode.showCode();
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
