/*
 * Re-evaluates the account-sell commit button after every edit of the field this watcher is
 * attached to, by calling back into AccountSellActivity.updateCommitButton; beforeTextChanged and
 * onTextChanged are left empty, so all of the work happens once the change has been applied.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class AccountSellInputWatcher2 implements TextWatcher {
    public final AccountSellActivity activity;

    public AccountSellInputWatcher2(AccountSellActivity activity) {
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
        // Runs after the edit is applied, so updateCommitButton reads the new text.
        activity.updateCommitButton();
    }
}
