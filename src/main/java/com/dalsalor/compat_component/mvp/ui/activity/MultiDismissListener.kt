/*
 * Runs cleanup when one of several popup windows is dismissed, with the type code picking the
 * branch and target cast to the screen or helper that branch expects. Three of the four branches
 * set the window alpha back to 1. Type 0 instead may chain a notification permission tip, and type
 * 1 may also show a toast and turns off focus on the coupon popup.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.widget.PopupWindow
import android.widget.Toast
import app.dialog.RemoveGamePopup
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.compat_component.app.BuffApplication
import com.dalsalor.compat_component.app.utils.AppUtils
import com.dalsalor.compat_component.app.utils.NotificationPermissionUtils

class MultiDismissListener(val type: Int, val target: Any?) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (type) {
            0 -> { val activity = target as JoinRebateInfoActivity

                // The tip shows only while notifications are disabled and
                // BuffApplication.initialized is false. Setting the flag first means it does not
                // show again while the flag stays true.
                if (!NotificationPermissionUtils.isNotificationEnabled(activity) && !BuffApplication.initialized) {
                    BuffApplication.initialized = true
                    activity.showPermissionTipPopup()
                }

            }
            1 -> { val activity = target as MainActivity

                if (activity.newbieWelfareActive) {
                        ToastUtils.showToast(Toast.LENGTH_SHORT, "新人活动限时有效，记得来参加哦", activity)
                    }

                    // couponPopup stops being focusable on every dismiss, whether or not the
                    // newbie toast was shown.
                    activity.couponPopup.isFocusable = false
                    AppUtils.setWindowAlpha(activity, 1f)
            }
            2 -> { val activity = target as PublicAccountBindActActivity

                AppUtils.setWindowAlpha(activity, 1f)
            }
            else -> { val helper = target as RemoveGamePopup<*>
                    // For any other type code, target must be a RemoveGamePopup, which restores
                    // the alpha through its own helper.
                    helper.setWindowAlpha(1f)
            }
        }
    }
}
