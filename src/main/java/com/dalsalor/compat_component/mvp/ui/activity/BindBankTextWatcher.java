package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The SMS code field of the bank phone check: next is enabled only for 6 or more characters,
 * spaces included.
 */
public final class BindBankTextWatcher implements TextWatcher {
    public final AuthBindBankPhoneActActivity activity;

    public BindBankTextWatcher(AuthBindBankPhoneActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString()) || s.toString().length() <= 5) {
            activity.next.setEnabled(false);
        } else {
            activity.next.setEnabled(true);
        }
    }
}
