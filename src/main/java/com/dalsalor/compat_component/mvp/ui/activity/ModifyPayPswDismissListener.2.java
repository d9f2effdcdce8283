package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Restores full window opacity whenever the popup closes, however it was closed.
 */
public final class ModifyPayPswDismissListener implements PopupWindow.OnDismissListener {
    public final ModifyPayPswActivity activity;

    public ModifyPayPswDismissListener(ModifyPayPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
