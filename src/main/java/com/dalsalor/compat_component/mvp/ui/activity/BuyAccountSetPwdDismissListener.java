/*
 * On each dismiss of the set-password prompt, hands the account purchase screen and 1.0f to
 * AppUtils.setWindowAlpha.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Restores the window alpha when the set-password prompt closes.
 */
public final class BuyAccountSetPwdDismissListener implements PopupWindow.OnDismissListener {
    public final BuyAccountActivity activity;

    public BuyAccountSetPwdDismissListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Fires whether cancel or some other path closed the prompt, so the window is back at full
        // opacity either way.
        AppUtils.setWindowAlpha(activity, 1f);
    }
}
