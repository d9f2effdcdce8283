/*
 * Sets the purchase record detail window's alpha back to 1.0, which is fully opaque, whenever the
 * attached popup is dismissed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class BuyRecordDetailBalanceDismissListener implements PopupWindow.OnDismissListener {
    public final BuyRecordDetailActivity activity;

    public BuyRecordDetailBalanceDismissListener(BuyRecordDetailActivity buyRecordDetailActivity) {
        this.activity = buyRecordDetailActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // The dismiss can come from a click or from outside the popup, and this runs in both
        // cases.
        AppUtils.setWindowAlpha(this.activity, 1.0f);
    }
}
