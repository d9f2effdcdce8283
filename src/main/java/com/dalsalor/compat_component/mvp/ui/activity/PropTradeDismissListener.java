/*
 * Sets PropTradeConfirmActivity's window alpha back to 1.0, fully opaque, whenever the attached
 * popup window is dismissed, however it was closed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class PropTradeDismissListener implements PopupWindow.OnDismissListener {
    public final PropTradeConfirmActivity activity;

    public PropTradeDismissListener(PropTradeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
