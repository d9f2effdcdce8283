package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;

/**
 * Keeps the confirmation entry as it is typed; submit compares it with the first password.
 */
public final class PayPsdChangeListener implements PayPsdInputView.OnPayPsdChangeListener {
    public final ConfirmPayPswActivity activity;

    public PayPsdChangeListener(ConfirmPayPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPayPsdChange(String psd) {
        activity.confirmPassword = psd;
    }
}
