/*
 * Text watcher for a CheckPhonePopup that, after any text change, clears the popup's code input
 * and disables its confirm button.
 */
package app.popup;

import android.text.Editable;
import android.text.TextWatcher;

public final class CodeInputWatcher implements TextWatcher {
    public final CheckPhonePopup popup;

    public CodeInputWatcher(CheckPhonePopup checkPhonePopup) {
        this.popup = checkPhonePopup;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CheckPhonePopup popup = this.popup;
        // The code input is emptied and confirm is turned off on every change, so a code must be
        // entered again after the watched text is edited.
        popup.codeInput.setText("");
        popup.confirmButton.setEnabled(false);
    }
}
