/*
 * On click, opens the game welfare route for the gameId given at construction and then sends a
 * detail_welfare_click analytics event. The event's classify id and name come from the helper's
 * game detail bean, and its page and track source come from the helper's activity.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject

/**
 * gameId is fixed when the listener is created and is not re-read from the bean on click.
 */
class WelfareGameClickListener(
    val welfareHelper: GameDetailWelfareBindingHelper,
    val gameId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        welfareHelper.apply {
            val context = getWelfareBinding().root.context
            // This route takes the id under "key_game_id". Navigation is requested before the
            // event is tracked.
            ARouter.getInstance().build("/welfare_compat/game_welfare")
                .withInt("key_game_id", gameId)
                .navigation(context)
            // 埋点
            val properties = mapOf(
                "gameClassify_ID" to getGameDetailBean()?.classifygameId,
                "gameClassify_name" to getGameDetailBean()?.realGamename,
                "superior_source" to getGameDetailActivity()?.gameSource?.page,
                "source_detail" to getGameDetailActivity()?.gameSource?.trackSource
            )
            // If the bean or the activity is null, those values are null and org.json drops their
            // keys, so the event is still sent with fewer fields.
            AbstractGrowingIO.getInstance().track("detail_welfare_click", JSONObject().apply {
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
