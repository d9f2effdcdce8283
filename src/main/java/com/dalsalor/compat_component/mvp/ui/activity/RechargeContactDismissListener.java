/*
 * Sets the RechargeActivity window alpha back to 1f, fully opaque, whenever the contact popup it
 * is attached to closes, whatever alpha was used while the popup was shown.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class RechargeContactDismissListener implements PopupWindow.OnDismissListener{

    public final RechargeActivity activity;


    public RechargeContactDismissListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1f);
    }
}
