/*
 * Restores SplashActivity's window alpha to 1.0, fully opaque, when its attached popup window is
 * dismissed; no other splash state is touched.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class SplashDismissListener implements PopupWindow.OnDismissListener {
    public final SplashActivity activity;

    public SplashDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        SplashActivity splashActivity = activity;
        int i = SplashActivity.DEFAULT_CODE;
        AppUtils.setWindowAlpha(splashActivity, 1.0f);
    }
}
