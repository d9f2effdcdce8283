/*
 * Runs AccountSellActivity.updateCommitButton after every text change, so the commit button's
 * state follows the current contents of whichever field this watcher is attached to.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class AccountSellTextWatcher implements TextWatcher {
    /**
     * Strong reference to the screen. It stays reachable while any EditText keeps this watcher
     * registered.
     */
    public final AccountSellActivity activity;
    public AccountSellTextWatcher(AccountSellActivity activity) { this.activity = activity; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only afterTextChanged acts. Every edit, including a programmatic setText, triggers
     * updateCommitButton.
     */
    @Override public void afterTextChanged(Editable editable) {
        activity.updateCommitButton();
    }
}
