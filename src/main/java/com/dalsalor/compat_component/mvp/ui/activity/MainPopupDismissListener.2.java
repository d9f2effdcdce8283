package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;

public final class MainPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MainActivity activity;

    public MainPopupDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss() {
        // Any exception from restoring the alpha is logged and not rethrown from onDismiss.
        try {
            AppUtils.setWindowAlpha(this.activity, 1.0f);
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
