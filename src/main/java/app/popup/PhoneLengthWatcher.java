package app.popup;

import android.text.Editable;
import android.text.TextWatcher;

public final class PhoneLengthWatcher implements TextWatcher {
    public final CheckPhonePopup popup;

    public PhoneLengthWatcher(CheckPhonePopup checkPhonePopup) {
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
        int length = s.toString().length();
        CheckPhonePopup popup = this.popup;
        // Confirm is enabled only when the text is exactly 4 characters and TextUtils.isEmpty(phoneInput)
        // returns false. With 3 or 5 characters it stays disabled.
        if (length == 4 && !android.text.TextUtils.isEmpty(popup.phoneInput.getText())) {
            popup.confirmButton.setEnabled(true);
        } else {
            popup.confirmButton.setEnabled(false);
        }
    }
}
