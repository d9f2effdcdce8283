/*
 * Handles taps on user info action entries according to actionType. A value of 0 opens the
 * activity route, and any other value opens the income route. Each branch first sends a GrowingIO
 * event stamped with the click time.
 */
package com.dalsalor.user_component.ui.fragment.user_info

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.checkLogin
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject

class UserInfoActionClickListener(
    private val fragment: UserInfoFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                trackClick("mine_myInformation_activity_click")
                // 活动页
                val activity = fragment.getHostActivity()
                ARouter.getInstance().build("/user/active").navigation(activity)
            }
            else -> {
                trackClick("mine_myInformation_earnings_click")
                // 收益页
                if (fragment.getHostActivity().checkLogin(false)) return
                val activity = fragment.getHostActivity()
                ARouter.getInstance().build("/user_compat/income").navigation(activity)
            }
        }
    }

    private fun trackClick(eventName: String) {
        // operation_time is the epoch milliseconds at the moment of the click.
        val params = mapOf("operation_time" to System.currentTimeMillis())
        val growingIO = AbstractGrowingIO.getInstance()
        val json = JSONObject()
        for ((key, value) in params) {
            try {
                // A put that throws is printed and skipped, and the event is still sent.
                json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track(eventName, json)
    }
}
