/*
 * Restyles the confirm button from the watched field. It stays grey with white text unless both
 * the watched text and et_pwd2 hold at least six characters, in which case it turns yellow with
 * black text. iv_del1 is shown only while the watched text is non-empty. Only appearance changes,
 * and all of it happens in onTextChanged.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalsalor.compat_component.R;

public final class PayPwdModifyPwd2Watcher implements TextWatcher {
    public final PayPwdModifyActivity activity;

    public PayPwdModifyPwd2Watcher(PayPwdModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!"".equals(s.toString())) {
            activity.iv_del1.setVisibility(View.VISIBLE);
            // The watched text counts spaces, while et_pwd2 is trimmed. s = "abcdef" with et_pwd2
            // = " abcdef" passes (6 and 6), but et_pwd2 = "abc  " trims to 3 and fails.
            if (s.toString().length() >= 6 && activity.et_pwd2.getText().toString().trim().length() >= 6) {
                activity.bt_confirm.setTextColor(Color.parseColor("#000000"));
                activity.bt_confirm.setBackgroundResource(R.drawable.yellow_bt_bg);
            } else {
                activity.bt_confirm.setTextColor(Color.parseColor("#ffffff"));
                activity.bt_confirm.setBackgroundResource(R.drawable.grey_bt_bg);
            }

        } else {
            activity.iv_del1.setVisibility(View.INVISIBLE);
            activity.bt_confirm.setTextColor(Color.parseColor("#ffffff"));
            activity.bt_confirm.setBackgroundResource(R.drawable.grey_bt_bg);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
