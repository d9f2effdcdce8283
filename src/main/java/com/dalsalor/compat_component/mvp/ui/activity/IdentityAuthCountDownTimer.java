/*
 * Drives a 60-second countdown that updates once per second. Each tick shows the seconds left in
 * the get-verify-code TextView, and the finish callback puts back the get-code label.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.CountDownTimer;

import com.dalsalor.compat_component.R;

public final class IdentityAuthCountDownTimer extends CountDownTimer {

    public final IdentityAuthActivityActivity activity;

    public IdentityAuthCountDownTimer(IdentityAuthActivityActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops fractions: 59,400 ms left shows as 59, and the final ticks under
        // 1000 ms would show 0.
        activity.tvGetVerify.setText(String.format(activity.getString(R.string.string_tip_resend), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // Replaces the countdown text once the full 60,000 ms has passed.
        activity.tvGetVerify.setText(activity.getString(R.string.string_tip_get_verify_code));
    }
}
