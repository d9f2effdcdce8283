package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Code field of the account cancellation check: the next step is enabled once a code is typed.
 */
public final class AccountCancelCodeWatcher implements TextWatcher {
    public final AccountCancelActivity activity;

    public AccountCancelCodeWatcher(AccountCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.tvNextStep.setEnabled(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
