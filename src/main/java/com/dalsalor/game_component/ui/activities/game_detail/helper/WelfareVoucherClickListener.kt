/*
 * On click, opens the game voucher route for the gameId given at construction and then sends a
 * detail_coupons_click analytics event. The event carries the game's classify id and name from the
 * helper's bean, and its page and track source from the helper's activity.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject

/**
 * gameId is fixed when the listener is created and does not follow later changes to the bean.
 */
class WelfareVoucherClickListener(
    val welfareHelper: GameDetailWelfareBindingHelper,
    val gameId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        welfareHelper.apply {
            val context = getWelfareBinding().root.context
            // This route expects the id under "gameId", a different key from the welfare route's
            // "key_game_id".
            ARouter.getInstance().build("/voucher_compat/game_voucher")
                .withInt("gameId", gameId)
                .navigation(context)
            // 埋点
            val properties = mapOf(
                "gameClassify_ID" to getGameDetailBean()?.classifygameId,
                "gameClassify_name" to getGameDetailBean()?.realGamename,
                "superior_source" to getGameDetailActivity()?.gameSource?.page,
                "source_detail" to getGameDetailActivity()?.gameSource?.trackSource
            )
            // Null values from a missing bean or activity are left out of the JSON. A put that
            // fails drops only its own key.
            AbstractGrowingIO.getInstance().track("detail_coupons_click", JSONObject().apply {
                properties.forEach {
                    try {
                        put(it.key, it.value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }
}
