/*
 * Resets RechargeActivity's window alpha to 1.0, fully opaque, each time the popup this listener
 * is attached to is dismissed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class RechargeDismissListener implements PopupWindow.OnDismissListener {
    public final RechargeActivity activity;

    public RechargeDismissListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
