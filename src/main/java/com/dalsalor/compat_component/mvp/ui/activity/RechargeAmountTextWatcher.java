package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.common.utils.StringUtil;

import java.math.BigDecimal;

/**
 * Recomputes RechargeQQCoinActivity's price label after each edit of the amount field, capping the
 * amount at 10000 and multiplying it by activity.discount.
 */
public final class RechargeAmountTextWatcher implements TextWatcher {
    public final RechargeQQCoinActivity activity;

    public RechargeAmountTextWatcher(RechargeQQCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (StringUtil.isEmpty(s.toString())) {
            return;
        }
        // Larger input is replaced with "10000", which fires this watcher again and prices 10000
        // on that second pass.
        if (Integer.parseInt(s.toString()) > 10000) {
            activity.etNum.setText("10000");
            return;
        }
        // A zero discount leaves the price label unchanged.
        if (activity.discount == 0) {
            return;
        }
        // 用二进制表示double值时可能会出现精度问题，所以要用String构建
        BigDecimal a = new BigDecimal(Double.toString(activity.discount));
        BigDecimal b = new BigDecimal(s.toString());
        // 计算乘积
        activity.tvPrice.setText("¥" + a.multiply(b));
    }
}
