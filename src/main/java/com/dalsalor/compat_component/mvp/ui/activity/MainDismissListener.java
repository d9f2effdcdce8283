/*
 * Sets the main activity's window alpha back to 1.0 when a popup is dismissed, logging any
 * exception instead of letting it escape from the callback.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;

public final class MainDismissListener implements PopupWindow.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // An exception thrown here is caught and logged with its message, so a failed alpha reset
        // does not crash the dismiss.
        try {
            AppUtils.setWindowAlpha(this.activity, 1.0f);
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
