/*
 * Enables the register/login submit button only when the input passes the alphanumeric validator
 * and is exactly eleven characters long. Enabled text uses txt_black1. Every other case disables
 * the button and sets its text to white.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AlphanumericValidator;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;

public final class RegisterLoginTextWatcher implements TextWatcher {
    public final RegisterLoginActivity activity;

    public RegisterLoginTextWatcher(RegisterLoginActivity registerLoginActivity) {
        this.activity = registerLoginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!"".equals(s.toString())) {
            // The validator is fetched from the shared ValidatorHolder instance, but isValid is
            // called statically on the class.
            AlphanumericValidator validator = ValidatorHolder.INSTANCE.validator;
            String text = s.toString();
            validator.getClass();
            // Example: 11 characters the validator accepts enable the button; 10 or 12 characters,
            // or any text it rejects, disable it.
            if (AlphanumericValidator.isValid(text) && s.toString().length() == 11) {
                this.activity.bt_summit.setEnabled(true);
                this.activity.bt_summit.setTextColor(this.activity.getResources().getColor(R.color.txt_black1));
                return;
            }
            this.activity.bt_summit.setEnabled(false);
            this.activity.bt_summit.setTextColor(this.activity.getResources().getColor(R.color.white));
            return;
        }
        // Empty input takes the same disabled path as invalid input.
        this.activity.bt_summit.setEnabled(false);
        this.activity.bt_summit.setTextColor(this.activity.getResources().getColor(R.color.white));
    }
}
