package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;

public final class BuyAccountDismissListener implements PopupWindow.OnDismissListener {
    public final BuyAccountActivity activity;

    public BuyAccountDismissListener(BuyAccountActivity buyAccountActivity) {
        this.activity = buyAccountActivity;
    }

    @Override
    public final void onDismiss() {
        // Restores full window opacity (1.0) each time the popup closes.
        // Any exception while restoring the alpha is logged with an empty tag and swallowed, so it
        // never escapes onDismiss.
        try {
            AppUtils.setWindowAlpha(activity, 1.0f);
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
