/*
 * On popup dismiss, toggles the soft keyboard, but only when the activity's requested flag is set.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.KeyboardUtils;

public final class NewCouponPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NewCouponActActivity activity;
    public NewCouponPopupDismissListener(NewCouponActActivity activity) { this.activity = activity; }

    @Override public final void onDismiss() {
        // When requested is false, nothing happens. toggleSoftInput flips the keyboard's current
        // state rather than forcing it hidden.
        if (activity.requested) {
            KeyboardUtils.toggleSoftInput(activity);
        }
    }
}
