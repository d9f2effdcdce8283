package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Code field of the bank identity check: every edit recomputes the commit button's look.
 */
public final class VerifyCodeTextWatcher implements TextWatcher {
    public final IdentityAuthActivityActivity activity;

    public VerifyCodeTextWatcher(IdentityAuthActivityActivity activity) {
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
        activity.updateCommitButton();
    }
}
