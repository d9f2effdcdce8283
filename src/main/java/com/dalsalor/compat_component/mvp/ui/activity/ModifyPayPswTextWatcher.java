/*
 * Enables the pay-password submit button only when the field holds exactly six characters, and on
 * every text change switches its text colour and background between a grey disabled style and a
 * yellow enabled style.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.compat_component.R;

public final class ModifyPayPswTextWatcher implements TextWatcher {
    public final ModifyPayPswActivity activity;

    public ModifyPayPswTextWatcher(ModifyPayPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean equals = "".equals(s.toString());
        ModifyPayPswActivity activity = this.activity;
        // Any length other than 6, including 0, disables the button: "12345" or "1234567" stay
        // grey and "123456" turns yellow; the characters themselves are not checked for digits.
        if (equals || s.toString().length() != 6) {
            activity.bt_summit.setEnabled(false);
            activity.bt_summit.setTextColor(Color.parseColor("#ffffff"));
            activity.bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
            return;
        }
        activity.bt_summit.setEnabled(true);
        activity.bt_summit.setTextColor(Color.parseColor("#000000"));
        activity.bt_summit.setBackgroundResource(R.drawable.shape_yellow_bg);
    }
}
