/*
 * Sets the rebate-list activity's window alpha back to 1.0f whenever its popup closes.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class RebateListPopupDismissListener implements PopupWindow.OnDismissListener {
    public final RebateListActivity activity;
    public RebateListPopupDismissListener(RebateListActivity activity) { this.activity = activity; }

    @Override public final void onDismiss() {
        // Not wrapped in try/catch, so a failure here surfaces to the dismiss caller.
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
