package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/** The VIP price tip closed: the window is no longer dimmed. */
public final class VipTipDismissListener implements PopupWindow.OnDismissListener {
    public final RechargeGameSearchActivity activity;

    public VipTipDismissListener(RechargeGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
