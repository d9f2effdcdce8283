/*
 * Keeps the voucher quantity within limits as the user types and then recalculates the price. The
 * typed text is copied to tv_num and then capped. The cap is 9 when the coupon's number is 9 or
 * more, and that number otherwise. When the input goes over the cap, et_num is rewritten and a
 * toast is shown. The other two TextWatcher callbacks are empty.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.dalsalor.common.utils.StringUtil;

import com.dalsalor.common_component.utils.ToastUtils;

public final class BuyVoucherNumWatcher implements TextWatcher {
    public final BuyVoucherConfirmActivity activity;

    public BuyVoucherNumWatcher(BuyVoucherConfirmActivity buyVoucherConfirmActivity) {
        this.activity = buyVoucherConfirmActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        BuyVoucherConfirmActivity buyVoucherConfirmActivity = this.activity;
        buyVoucherConfirmActivity.tv_num.setText(s);
        // Empty input shows zero for both prices and returns before calculatePrice.
        if (StringUtil.isEmpty(s.toString())) {
            buyVoucherConfirmActivity.tvPrice.setText("0");
            buyVoucherConfirmActivity.tvOldPrice.setText("0");
            return;
        } else if (buyVoucherConfirmActivity.couponDetail.getData().getNumber() >= 9) {
            if (Integer.parseInt(s.toString()) > 9) {
                buyVoucherConfirmActivity.et_num.setText("9");
                EditText numInput = buyVoucherConfirmActivity.et_num;
                // The cursor is moved to the end after the rewrite so typing continues after the
                // capped digits.
                numInput.setSelection(numInput.getText().length());
                ToastUtils.show(Toast.LENGTH_SHORT, "单个用户单次购买上限为9", buyVoucherConfirmActivity);
            }
        } else if (Integer.parseInt(s.toString()) > buyVoucherConfirmActivity.couponDetail.getData().getNumber()) {
            buyVoucherConfirmActivity.et_num.setText("" + buyVoucherConfirmActivity.couponDetail.getData().getNumber());
            EditText numInput = buyVoucherConfirmActivity.et_num;
            numInput.setSelection(numInput.getText().length());
            ToastUtils.show(Toast.LENGTH_SHORT, "当前可抢购商品件数为" + buyVoucherConfirmActivity.couponDetail.getData().getNumber() + "件", buyVoucherConfirmActivity);
        }
        // Reached for any non-empty input, capped or not; only empty text skips calculatePrice.
        buyVoucherConfirmActivity.calculatePrice();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
