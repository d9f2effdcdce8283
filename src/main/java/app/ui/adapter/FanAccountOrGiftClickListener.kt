/*
 * Handles taps for two kinds of rows, chosen by type. With type 0 it copies a bound fan account
 * name to the clipboard. With any other type it opens the game gift list route and sends an
 * analytics event. payload must be an AccBindFanAdapter or a GameDetailWelfareBindingHelper to
 * match the branch, or the cast throws ClassCastException. position is a row index in the first
 * branch and a game id in the second.
 */
package app.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.dalsalor.compat_component.mvp.ui.adapter.AccBindFanAdapter
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailWelfareBindingHelper
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.utils.ToastUtils

class FanAccountOrGiftClickListener(val position: Int, val type: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val adapter = payload as AccBindFanAdapter
                // Passes the clicked view to GrowingIO's VdsAgent click hook before handling it.
                VdsAgent.lambdaOnClick(v)
                val accStr: String? = adapter.dataList[position].getFanUserName()
                // A null or empty account name leaves the clipboard unchanged and shows no toast.
                if (!accStr.isNullOrEmpty()) {
                    val clipData: ClipData = ClipData.newPlainText("Label", accStr)
                    val context = adapter.context
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clipData)
                    // A short toast saying the account was copied confirms the copy.
                    ToastUtils.showToast(Toast.LENGTH_SHORT, "账号已复制", context)
                }
            }
            else -> {
                val helper = payload as GameDetailWelfareBindingHelper
                VdsAgent.lambdaOnClick(v)
                val activity = helper.getWelfareBinding().root.context
                val gameBean = helper.getGameDetailBean()
                // Falls back to an empty name when there is no detail bean or it has no
                // realGamename.
                val gameName = gameBean?.realGamename ?: ""
                ARouter.getInstance()
                // Here position is sent as the gameId extra, and the binding root's context starts
                // the navigation.
                ARouter.getInstance().build("/gift/game_gift_list")
                    .withInt("gameId", position)
                    .withString("gameName", gameName)
                    .navigation(activity)
                // Any of these values can be null when the helper has no detail bean or activity.
                // Android's JSONObject.put drops the key for a null value.
                val map = mapOf<String, Any?>(
                    "gameClassify_ID" to helper.getGameDetailBean()?.classifygameId,
                    "gameClassify_name" to helper.getGameDetailBean()?.realGamename,
                    "superior_source" to helper.getGameDetailActivity()?.gameSource?.page,
                    "source_detail" to helper.getGameDetailActivity()?.gameSource?.trackSource
                )
                val growingIO = AbstractGrowingIO.getInstance()
                val jsonObject = JSONObject()
                map.forEach { (key, value) ->
                    try {
                        // Each put is wrapped on its own, so one key that throws is skipped while
                        // the rest still go in.
                        jsonObject.put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The event is sent after navigation has started, with whatever properties made it
                // into the JSON.
                growingIO.track("detail_gift_click", jsonObject)
            }
        }
    }
}
