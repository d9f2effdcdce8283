/*
 * Recolours the submit button of the phone check whenever the code field changes, reading the
 * phone from its text field at that moment.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;

/**
 * Code field of the phone check: submit is highlighted once the code has 4 characters and the
 * phone is a valid 11-digit number, grey otherwise.
 */
public final class VetifyTextWatcher implements TextWatcher {
    public final PhoneVetifyActivity activity;

    public VetifyTextWatcher(PhoneVetifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only code edits trigger this, so a phone typed after the code is judged on the next code
        // edit.
        String phone = activity.et_phone.getText().toString();
        // Example: code "1234" and a valid 11-character phone give the yellow background; code
        // "12345" or a 10-character phone give grey.
        if (s.toString().length() == 4 && ValidatorHolder.INSTANCE.validator.isValid(phone) && phone.length() == 11) {
            activity.bt_summit.setTextColor(Color.parseColor("#000000"));
            activity.bt_summit.setBackgroundResource(R.drawable.yellow_bt_bg);
        } else {
            activity.bt_summit.setTextColor(Color.parseColor("#ffffff"));
            activity.bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
