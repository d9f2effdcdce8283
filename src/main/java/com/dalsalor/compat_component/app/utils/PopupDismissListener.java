/*
 * Dismiss listener used by PopupUtils.showTitlePopup that undims the activity window and then
 * reports cancellation, whatever closed the popup.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;

/**
 * @description:PopupWindow消失时
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final Activity activity;
    public final ActionCallback callback;

    public PopupDismissListener(Activity activity, ActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        // Any exception, including one from a null callback, is logged with its message and
        // swallowed, so onDismiss never throws.
        try {
            // 当popupWindow消失的时候 ，背景颜色恢复
            AppUtils.setWindowAlpha(activity, 1f);
            callback.onCancel();
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
