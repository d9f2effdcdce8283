/*
 * Recolours the next button of the phone check on each edit of the watched field, reading the
 * phone from the activity's phoneNumber field rather than from a view, so a later phone change
 * shows only on the next edit here.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;

/**
 * Highlights the next button only for a valid 11-digit phone and exactly 4 typed characters; it
 * changes only the look, the click checks again.
 */
public final class VerifyCodeWatcher implements TextWatcher {
    /**
     * The screen whose phone number and next button are used.
     */
    public final PayPwdPhoneVertifyActivity activity;

    public VerifyCodeWatcher(PayPwdPhoneVertifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.phoneNumber;
        // Example: a valid phone of 11 characters and code "123" give grey; typing a fourth
        // character gives the yellow background; a fifth turns it grey again.
        if (!"".equals(s.toString())
                && ValidatorHolder.INSTANCE.validator.isValid(phone)
                && phone.length() == 11
                && s.toString().length() == 4) {
            activity.bt_next.setTextColor(Color.parseColor("#000000"));
            activity.bt_next.setBackgroundResource(R.drawable.yellow_bt_bg);
        } else {
            activity.bt_next.setTextColor(Color.parseColor("#ffffff"));
            activity.bt_next.setBackgroundResource(R.drawable.grey_bt_bg);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
