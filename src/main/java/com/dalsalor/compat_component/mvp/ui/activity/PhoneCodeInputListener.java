package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.mvp.ui.view.PhoneCode;

/**
 * A complete code logs in with the phone as typed: by code alone, or bound to the WeChat openId
 * when the page was opened for one. phone and checkCode are kept for the invite-code step.
 */
public final class PhoneCodeInputListener implements PhoneCode.OnInputListener {
    public final RegisterLoginActivity activity;

    public PhoneCodeInputListener(RegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(String code) {
        activity.phone = activity.et_phone.getText().toString();
        activity.checkCode = code;
        if (StringUtil.isEmpty(activity.openId)) {
            activity.mPresenter.loginWithCode(activity.phone, code, activity);
        } else {
            activity.mPresenter.loginWithWechat(activity.phone, code, activity, activity.openId);
        }
    }

    @Override
    public final void onInput() {
    }
}
