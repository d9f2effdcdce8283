/*
 * Returns RechargeQQCoinActivity's window alpha to 1.0 when its popup is dismissed, in the same
 * way as the Recharge and PropTrade dismiss listeners here.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class RechargeQQCoinDismissListener implements PopupWindow.OnDismissListener {
    public final RechargeQQCoinActivity activity;

    public RechargeQQCoinDismissListener(RechargeQQCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
