/*
 * Checks the transfer amount field as it is typed. A leading dot is removed. More than 8 whole
 * digits, or more than 2 decimals, are trimmed one character at a time. The commit button is
 * enabled only when the amount is positive and not above the balance passed in the
 * "BALANCE_ACCOUNT" intent extra. Each edit made here triggers afterTextChanged again, and that
 * repeated call checks the text once more.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dalsalor.compat_component.mvp.presenter.BasePresenter;

import contract.TranceBalanceView;

public final class TranceBalanceInputWatcher implements TextWatcher {
    public final TranceBalanceActivity activity;

    public TranceBalanceInputWatcher(TranceBalanceActivity tranceBalanceActivity) {
        this.activity = tranceBalanceActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        TranceBalanceActivity tranceBalanceActivity = this.activity;
        BasePresenter tranceBalancePresenter = tranceBalanceActivity.mPresenter;
        // The balance is read from the intent on every change and compared as a float below.
        String balance = tranceBalanceActivity.getIntent().getStringExtra("BALANCE_ACCOUNT");
        String amount = editable.toString().trim();
        int indexOf = amount.indexOf(".");
        // A leading dot is removed.
        if (indexOf == 0) {
            int dotIndex = editable.toString().indexOf(".");
            editable.delete(dotIndex, dotIndex + 1);
        } else {
            if (indexOf < 0) {
                // For "123456789" the last character is removed, giving "12345678". The early
                // return leaves the button check to the repeated call.
                if (amount.length() > 8) {
                    editable.delete(amount.length() - 1, amount.length());
                    return;
                }
            } else if ((amount.length() - indexOf) - 1 > 2) {
                // keep at most two decimal places
                editable.delete(indexOf + 3, indexOf + 4);
                return;
            }
            // An empty amount, or one of zero or less such as "0" or "0.00", disables commit.
            if (!TextUtils.isEmpty(amount) && !(Float.parseFloat(amount) <= 0.0f)) {
                // The comparison is inclusive: with a balance of "50", an amount of "50.00"
                // enables commit and "50.01" disables it.
                if (Float.parseFloat(amount) <= Float.parseFloat(balance)) {
                    ((TranceBalanceView) tranceBalancePresenter.mRootView).setCommitEnabled(true);
                } else {
                    ((TranceBalanceView) tranceBalancePresenter.mRootView).setCommitEnabled(false);
                }
            } else {
                ((TranceBalanceView) tranceBalancePresenter.mRootView).setCommitEnabled(false);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
