/*
 * When the popup closes, restores the activity's window alpha to fully opaque and then calls the
 * callback's onCancel. An exception from either call is logged with its message instead of
 * propagating. If the alpha reset throws, onCancel does not run.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.dalsalor.common.utils.LogUtils;

/**
 * 弹窗消失处理类
 */
public final class PopupDismissCallback implements PopupWindow.OnDismissListener {
    public final Activity activity;
    public final ActionCallback callback;

    public PopupDismissCallback(FragmentActivity activity, ActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        try {
            AppUtils.setWindowAlpha(activity, 1.0f);
            callback.onCancel();
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
