/*
 * Popup dismiss listener that sets the activity's window alpha back to 1.0, fully opaque. An
 * exception from setWindowAlpha is caught and logged with an empty tag instead of being thrown.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;

public final class WindowAlphaDismissListener implements PopupWindow.OnDismissListener {
    public final Activity act;

    public WindowAlphaDismissListener(Activity act) {
        this.act = act;
    }

    @Override
    public void onDismiss() {
        try {
            AppUtils.setWindowAlpha(act, 1.0f);
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
