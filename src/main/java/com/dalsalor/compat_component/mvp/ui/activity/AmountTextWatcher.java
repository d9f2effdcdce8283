package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.common.utils.StringUtil;

/**
 * The custom amount of the recharge screen: typing any amount drops the highlight of the preset
 * amounts. Emptying the field does not bring the last preset back.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final RechargeBalanceActivity activity;

    public AmountTextWatcher(RechargeBalanceActivity activity) {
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
        if (!StringUtil.isEmpty(s.toString())) {
            activity.selectAmount(0);
        }
    }
}
