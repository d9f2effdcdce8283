/*
 * Restores state when a popup closes, choosing the action by kind: 0 resets a WithdrawActivity's
 * window alpha to fully opaque, and any other value cancels a CallCenterFloatPopup's timer.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.widget.PopupWindow
import com.dalsalor.compat_component.app.utils.AppUtils
import com.dalsalor.compat_component.mvp.ui.float_popup.CallCenterFloatPopup

class DismissDispatcher(
    private val kind: Int,
    private val target: Any?,
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // kind and target must agree, because a mismatched or null target makes the cast fail when
        // the popup is dismissed.
        when (kind) {
            0 -> {
                val activity = target as WithdrawActivity
                AppUtils.setWindowAlpha(activity, 1.0f)
            }

            else -> {
                val popup = target as CallCenterFloatPopup
                popup.popupToTimeHelper.timer.cancel()
            }
        }
    }
}
