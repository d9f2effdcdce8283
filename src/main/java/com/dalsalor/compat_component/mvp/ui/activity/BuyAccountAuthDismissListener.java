/*
 * Passes 1.0f to AppUtils.setWindowAlpha for the account purchase screen on each dismiss of the
 * real-name popup it listens to.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Restores the window alpha when the real-name popup closes.
 */
public final class BuyAccountAuthDismissListener implements PopupWindow.OnDismissListener {
    public final BuyAccountActivity activity;

    public BuyAccountAuthDismissListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 1f is full opacity and replaces whatever alpha the window had.
        AppUtils.setWindowAlpha(activity, 1f);
    }
}
