/*
 * PopupWindow dismiss callback that sets the activity's window alpha to 1.0, so a window dimmed
 * for the popup is fully opaque again. It runs on every dismissal, whatever closed the popup.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Restores the window when the set pay password popup closes.
 */
public final class SetPasswordDismissListener implements PopupWindow.OnDismissListener {
    public final BuyVoucherConfirmActivity activity;

    public SetPasswordDismissListener(BuyVoucherConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
