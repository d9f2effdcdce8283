/*
 * Sets the trade confirmation activity's window alpha back to 1.0, which is fully opaque, whenever
 * the attached popup is dismissed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class PropTradeConfirmDismissListener2 implements PopupWindow.OnDismissListener {
    public final PropTradeConfirmActivity activity;

    public PropTradeConfirmDismissListener2(PropTradeConfirmActivity propTradeConfirmActivity) {
        this.activity = propTradeConfirmActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // The method runs for every kind of dismissal, including touches outside the popup.
        AppUtils.setWindowAlpha(this.activity, 1.0f);
    }
}
