/*
 * Passes 1.0f, fully opaque, to AppUtils.setWindowAlpha for the voucher confirmation screen each
 * time the popup it listens to closes.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Restores the window when the low balance popup closes.
 */
public final class BalanceDismissListener implements PopupWindow.OnDismissListener {
    public final BuyVoucherConfirmActivity activity;

    public BalanceDismissListener(BuyVoucherConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // Fires however the popup is dismissed, so the alpha comes back even when no button was
        // tapped.
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
