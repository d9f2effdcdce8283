/*
 * Restores the main screen's window to full opacity whenever the popup this listener is attached
 * to is dismissed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;

public final class MainActivityDismissListener implements PopupWindow.OnDismissListener {

    public final MainActivity activity;

    public MainActivityDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Any exception from setWindowAlpha is caught and logged with an empty tag and its
        // message, so it does not leave the dismiss callback.
        try {
            AppUtils.setWindowAlpha(this.activity, 1.0f);
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
