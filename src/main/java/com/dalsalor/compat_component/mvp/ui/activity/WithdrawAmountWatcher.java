/*
 * Edits the withdraw amount as it is typed and updates the presenter's view. It removes a leading
 * dot, caps the number of decimals and the integer length, and shows the amount to arrive. Commit
 * is enabled only for a positive amount no larger than the withdrawable balance. Nothing happens
 * until the activity's withdrawableMoney is set.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.contract.WithdrawContractView;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;

public final class WithdrawAmountWatcher implements TextWatcher {
    public final WithdrawActivity activity;

    public WithdrawAmountWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String withdrawableMoney = activity.withdrawableMoney;
        if (withdrawableMoney != null) {
            BasePresenter withdrawPresenter = activity.mPresenter;
            String amount = editable.toString().trim();
            int indexOf = amount.indexOf(".");
            // A dot typed as the first character is deleted, so ".5" becomes "5"; the index is
            // found again on the untrimmed text because leading spaces would shift it.
            if (indexOf == 0) {
                int dotIndex = editable.toString().indexOf(".");
                editable.delete(dotIndex, dotIndex + 1);
            } else {
                // Limit to two decimal places, or eight digits without a decimal point
                if (indexOf >= 0) {
                    // For "12.345" the dot is at 2 with three decimals, so the character at index
                    // 5 is deleted, leaving "12.34"; the delete calls this watcher again, and the
                    // rest of this call still uses the old string.
                    if (amount.length() - indexOf - 1 > 2) {
                        int i = indexOf + 3;
                        editable.delete(i, i + 1);
                    }
                } else if (amount.length() > 8) {
                    // For "123456789", the ninth digit is removed.
                    editable.delete(amount.length() - 1, amount.length());
                }
                // Empty or non-positive input shows "0" and passes false to setCommitEnabled.
                if (TextUtils.isEmpty(amount) || Float.parseFloat(amount) <= 0.0f) {
                    ((WithdrawContractView) withdrawPresenter.mRootView).showArriveAmount("0");
                    ((WithdrawContractView) withdrawPresenter.mRootView).setCommitEnabled(false);
                    return;
                }
                ((WithdrawContractView) withdrawPresenter.mRootView).showArriveAmount(amount);
                // The amounts are compared as floats, so "50" against a balance of "50.00" still
                // enables commit.
                if (Float.parseFloat(amount) <= Float.parseFloat(withdrawableMoney)) {
                    ((WithdrawContractView) withdrawPresenter.mRootView).setCommitEnabled(true);
                } else {
                    ((WithdrawContractView) withdrawPresenter.mRootView).setCommitEnabled(false);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
