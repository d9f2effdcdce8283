/*
 * Handles taps on the call-center button. Repeat taps are dropped, and so are taps made while the
 * activity's screen is locked. Otherwise the tap runs clickAction if one is set. Without it, the
 * tap toggles the shared customer-service window, or opens the contact page for non-buff flavors.
 */
package com.dalsalor.compat_component.mvp.ui.float_popup

import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.isScreenLocked
import com.dalsalor.common_component.extension.setViewLongTag
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.compat_component.mvp.ui.activity.DismissDispatcher
import navigator.GameNavigator

class FloatPopupClickListener(
    val view: FrameLayout,
    val popup: CallCenterFloatPopup
): View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // The last tap time lives in the view's long tag. With a last tap at 1000 and this one at
        // 1300, the tap is ignored.
        if (currentClickTime - view.getViewLongTag() <= 400L && view !is Checkable) {
            return
        }

        // The time is stored before the lock check, so a tap made while locked still restarts the
        // 400 ms window.
        view.setViewLongTag(currentClickTime)

        if (popup.activity.isScreenLocked(false)) {
            return
        }

        popup.clickAction?.let {
            it()
        } ?: popup.apply {

            if (FloatPopupCustomerServiceHelp.serviceHelp.isFloatViewShowing()) {
                FloatPopupCustomerServiceHelp.serviceHelp.apply {
                    floatView?.popupWindow?.dismiss()
                    // Clearing the reference makes isFloatViewShowing false on the next tap.
                    floatView = null
                }
            } else {
                // The hide timer is stopped so the button does not slide away while the
                // customer-service window opens.
                popupToTimeHelper.timer.cancel()

                if (BuffFlavorChecks.isBuffLike()) {
                    FloatPopupCustomerServiceHelp.serviceHelp.showPopup(
                        activity,
                        null,
                        DismissDispatcher(1, this)
                    )
                } else {
                    GameNavigator.open(activity, "/user_compat/contact_us")
                }
            }
        }
    }
}
