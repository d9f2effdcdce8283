/*
 * Restores the search screen's window to full opacity (alpha 1.0) whenever its popup is dismissed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class RechargeGameSearchDismissListener implements PopupWindow.OnDismissListener {
    public final RechargeGameSearchActivity activity;

    public RechargeGameSearchDismissListener(RechargeGameSearchActivity rechargeGameSearchActivity) {
        this.activity = rechargeGameSearchActivity;
    }

    @Override
    public final void onDismiss() {
        // Unlike BuyAccountDismissListener, this listener does not catch exceptions from
        // setWindowAlpha.
        AppUtils.setWindowAlpha(this.activity, 1.0f);
    }
}
