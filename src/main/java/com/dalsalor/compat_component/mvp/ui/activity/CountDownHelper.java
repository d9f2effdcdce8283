package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;

/**
 * 60 s countdown on the send button of the phone check: the button shows the seconds left and
 * takes no clicks; afterwards it is green again for a valid 11-digit number, grey otherwise.
 */
public final class CountDownHelper extends CountDownTimer {
    public final PhoneVetifyActivity activity;

    public CountDownHelper(PhoneVetifyActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.bt_vetify.setClickable(false);
        activity.bt_vetify.setText(millisUntilFinished / 1000 + "S");
    }

    @Override
    public final void onFinish() {
        activity.bt_vetify.setClickable(true);
        String phone = activity.et_phone.getText().toString().trim();
        if (ValidatorHolder.INSTANCE.validator.isValid(phone) && phone.length() == 11) {
            activity.bt_vetify.setText(R.string.register_login_bt1);
            activity.bt_vetify.setTextColor(Color.parseColor("#ffffff"));
            activity.bt_vetify.setBackgroundResource(R.drawable.green_bt_bg);
        } else {
            activity.bt_vetify.setText(R.string.phone_vetify_bt1);
            activity.bt_vetify.setTextColor(Color.parseColor("#8a8a8f"));
            activity.bt_vetify.setBackgroundResource(R.drawable.graywhite_et_bg);
        }
    }
}
