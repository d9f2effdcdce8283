package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Sets ToBalanceActivity's window alpha back to 1.0f, fully opaque, each time the popup it listens
 * to is dismissed.
 */
public final class ToBalanceDismissListener implements PopupWindow.OnDismissListener {
    public final ToBalanceActivity activity;

    public ToBalanceDismissListener(ToBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
