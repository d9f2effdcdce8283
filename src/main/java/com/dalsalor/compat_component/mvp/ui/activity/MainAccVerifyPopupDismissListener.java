/*
 * On dismiss of a popup on the main screen, hides the soft keyboard for that activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;

public final class MainAccVerifyPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MainActivity activity;
    public MainAccVerifyPopupDismissListener(MainActivity activity) { this.activity = activity; }

    @Override public final void onDismiss() {
        // Failures from hideSoftKeyboard are logged with their message and swallowed, so dismissal
        // never throws.
        try {
            KeyboardUtils.hideSoftKeyboard(activity);
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
