/*
 * When a popup on the blind-box task details screen closes, sets the activity window's alpha back
 * to 1.0f (fully opaque).
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;

public final class BlindBoxPopupDismissListener implements PopupWindow.OnDismissListener {
    public final BlindBoxTaskDetailsActivity activity;
    public BlindBoxPopupDismissListener(BlindBoxTaskDetailsActivity activity) { this.activity = activity; }
    @Override public final void onDismiss() {
        // Any exception from setWindowAlpha is logged with its message and then dropped, so the
        // dismiss callback never throws.
        try {
            AppUtils.setWindowAlpha(activity, 1.0f);
        } catch (Exception e) {
            LogUtils.e("", "e:" + e.getMessage());
        }
    }
}
