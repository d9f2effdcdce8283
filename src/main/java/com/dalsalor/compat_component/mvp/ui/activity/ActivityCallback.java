package com.dalsalor.compat_component.mvp.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The Aliyun slide check passed: its token, session, signature and scene go with the phone as
 * typed to the captcha check, whose success sends the code.
 */
public final class ActivityCallback implements Function4<String, String, String, String, Unit> {
    public final RegisterLoginActivity activity;

    public ActivityCallback(RegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String token, String sessionId, String sig, String scene) {
        activity.mPresenter.verifyCaptcha(activity.et_phone.getText().toString(), token, sessionId, sig, scene);
        return Unit.INSTANCE;
    }
}
