package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

/**
 * 60 s countdown of the code step in 1 s ticks; when it runs out the re-request link shows.
 */
public final class CodeCountDownTimer extends CountDownTimer {
    public final RegisterLoginActivity activity;

    public CodeCountDownTimer(RegisterLoginActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.tv_code_time.setText(millisUntilFinished / 1000 + "秒后重新获取验证码");
    }

    @Override
    public final void onFinish() {
        activity.tv_code_time.setVisibility(View.GONE);
        activity.tv_reget_code.setVisibility(View.VISIBLE);
    }
}
