package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/** The real-name popup of the recharge screen closed: the window is no longer dimmed. */
public final class VerifiedNamePopupDismissListener implements PopupWindow.OnDismissListener {
    public final RechargeBalanceActivity activity;

    public VerifiedNamePopupDismissListener(RechargeBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
