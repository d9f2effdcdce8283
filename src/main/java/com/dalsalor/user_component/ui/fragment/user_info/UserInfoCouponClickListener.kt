/*
 * Handles taps on user info coupon entries according to actionType. A value of 0 opens the
 * activity route without sending any event. Any other value sends a GrowingIO event stamped with
 * the click time and then opens the voucher route.
 */
package com.dalsalor.user_component.ui.fragment.user_info

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.checkLogin
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject

class UserInfoCouponClickListener(
    private val fragment: UserInfoFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // 活动页
                val activity = fragment.getHostActivity()
                ARouter.getInstance().build("/user/active").navigation(activity)
            }
            else -> {
                trackClick("mine_myInformation_coupons_click")
                // 我的代金券
                if (fragment.getHostActivity().checkLogin(false))return
                val activity = fragment.getHostActivity()
                ARouter.getInstance().build("/user/my_voucher").navigation(activity)
            }
        }
    }

    private fun trackClick(eventName: String) {
        val params = mapOf("operation_time" to System.currentTimeMillis())
        val growingIO = AbstractGrowingIO.getInstance()
        val json = JSONObject()
        for ((key, value) in params) {
            try {
                // A put that throws is printed and skipped, and the event is still sent with the
                // remaining fields.
                json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track(eventName, json)
    }
}
