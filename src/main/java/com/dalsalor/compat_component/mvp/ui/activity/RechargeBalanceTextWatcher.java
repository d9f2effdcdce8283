/*
 * Calls RechargeBalanceActivity.selectAmount(0) after each edit that leaves the field non-empty
 * according to StringUtil.isEmpty. An edit that empties the field makes no call, and the before
 * and during callbacks are empty.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.common.utils.StringUtil;

public final class RechargeBalanceTextWatcher implements TextWatcher {
    public final RechargeBalanceActivity activity;

    public RechargeBalanceTextWatcher(RechargeBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!StringUtil.isEmpty(editable.toString())) {
            activity.selectAmount(0);
        }
    }
}
