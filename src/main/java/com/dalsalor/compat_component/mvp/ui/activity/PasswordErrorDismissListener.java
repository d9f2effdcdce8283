package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Restores the window when a pay password popup (wrong password, VIP tip) closes.
 */
public final class PasswordErrorDismissListener implements PopupWindow.OnDismissListener {
    public final Activity activity;

    public PasswordErrorDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
