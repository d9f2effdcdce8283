/*
 * Handles taps on the floating popup. Taps arriving within 400 ms of the last accepted one are
 * dropped, with the time kept in the view's long tag. An accepted tap opens the customer service
 * dialog for the host's game. It then sends a GrowingIO "detail_customer_click" event built from
 * the host's gameDetail and gameSource. Nothing happens if the host activity is unavailable.
 */
package com.dalsalor.game_component.ui.activities.game_detail.float_popup

import android.view.View
import android.widget.Checkable
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.isActivityUnavailable
import com.dalsalor.common_component.extension.setViewLongTag
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import org.json.JSONObject

class FloatPopupClickTracker(
    private val view: View,
    private val host: ApplyForFloatPopup
): View.OnClickListener{
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // A Checkable view bypasses the 400 ms debounce. The timestamp is stored before the
        // activity check, so even ignored taps restart the window.
        if (time - view.getViewLongTag() > 400L || view is Checkable) {
            view.setViewLongTag(time)
            if (!host.activity.isActivityUnavailable(false)) {
                // The game name may be null when no game has been bound yet. The last string is a
                // fixed source label for the dialog.
                CustomerServiceUtils.openServiceDialog(20, 0, host.activity, host.gameDetail?.name, "游戏详情页-悬浮球-申请优惠", false)
                val params = mapOf(
                    "gameClassify_ID" to host.gameDetail?.classifygameId,
                    "gameClassify_name" to host.gameDetail?.realGamename,
                    "superior_source" to host.gameSource?.page,
                    "source_detail" to host.gameSource?.trackSource,
                )
                val json = JSONObject()
                for ((key, value) in params) {
                    // Each pair is put separately, so one failing put is logged without dropping
                    // the other fields.
                    try {
                        json.put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                AbstractGrowingIO.getInstance().track("detail_customer_click", json)
            }
        }
    }
}
