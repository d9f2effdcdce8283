package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.compat_component.R;

/**
 * Enables the submit button only while the field holds exactly six characters. Any other length,
 * including empty, disables the button and greys it.
 */
public final class PayPsdTextWatcher implements TextWatcher {
    public final ConfirmPayPswActivity activity;

    public PayPsdTextWatcher(ConfirmPayPswActivity setPayPswActivity) {
        this.activity = setPayPswActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The empty-string test adds nothing; only a length of 6 enables the button.
        if (!"".equals(s.toString()) && s.toString().length() == 6) {
            this.activity.bt_summit.setEnabled(true);
            this.activity.bt_summit.setTextColor(Color.parseColor("#000000"));
            this.activity.bt_summit.setBackgroundResource(R.drawable.shape_yellow_bg);
            return;
        }
        this.activity.bt_summit.setEnabled(false);
        this.activity.bt_summit.setTextColor(Color.parseColor("#ffffff"));
        this.activity.bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
    }
}
