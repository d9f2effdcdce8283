package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class BuyAccountDismissListener implements PopupWindow.OnDismissListener {
    public final BuyAccountActivity activity;

    public BuyAccountDismissListener(BuyAccountActivity buyAccountActivity) {
        this.activity = buyAccountActivity;
    }

    @Override
    public final void onDismiss() {
        // Restores full window opacity (1.0) each time the popup closes.
        AppUtils.setWindowAlpha(this.activity, 1.0f);
    }
}
