/*
 * Restores the recharge screen's window to full opacity whenever the popup this listener is
 * attached to is dismissed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class RechargeDismissListener3 implements PopupWindow.OnDismissListener {

    public final RechargeActivity activity;

    public RechargeDismissListener3(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Passes 1.0f, full opacity, whatever alpha the window had before the popup closed.
        AppUtils.setWindowAlpha(this.activity, 1.0f);
    }
}
