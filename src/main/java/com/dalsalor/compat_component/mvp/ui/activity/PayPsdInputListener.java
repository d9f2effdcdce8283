/*
 * Receives PayPsdInputView callbacks for ModifyPayPswActivity: a finished entry is stored in the
 * activity's password field, while the mismatch and match callbacks are only logged.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;

public final class PayPsdInputListener implements PayPsdInputView.PasswordInputListener {
    public final ModifyPayPswActivity activity;

    public PayPsdInputListener(ModifyPayPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inputFinished(String password) {
        int i = ModifyPayPswActivity.DEFAULT_VALUE;
        ModifyPayPswActivity activity = this.activity;
        LogUtils.e(activity.getClass().getSimpleName(), "密碼输入完毕");
        // Stored as-is and replaced on each completed entry; nothing here checks its length or
        // content.
        activity.password = password;
    }

    @Override
    public final void onDifference(String oldText, String newText) {
        int i = ModifyPayPswActivity.DEFAULT_VALUE;
        // A mismatch gives the user no feedback, only an error-level log entry.
        LogUtils.e(activity.getClass().getSimpleName(), "兩次密碼輸入不同");
    }

    @Override
    public final void onEqual(String password) {
        int i = ModifyPayPswActivity.DEFAULT_VALUE;
        LogUtils.e(activity.getClass().getSimpleName(), "密碼想同");
    }
}
