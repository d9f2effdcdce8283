/*
 * Sets the BuyAccountActivity window back to alpha 1f, fully opaque, when the popup this listener
 * is registered on closes. This covers every way the popup can close, including an explicit
 * dismiss() call.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class BuyAccountBalanceLackDismissListener implements PopupWindow.OnDismissListener {
    public final BuyAccountActivity activity;

    public BuyAccountBalanceLackDismissListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1f);
    }
}
