package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;

/**
 * Keeps the six digits typed on the set-password screen; submit sends them on as "psw".
 */
public final class PayPswInputListener implements PayPsdInputView.PasswordInputListener {
    public final SetPayPswActivity activity;

    public PayPswInputListener(SetPayPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inputFinished(String inputPsd) {
        activity.password = inputPsd;
    }
}
