/*
 * Handles clicks on the recharge text, throttling repeats within 800 ms. Accepted clicks are
 * forwarded to the view model, and a detail_recharge_click event is sent to GrowingIO with the
 * game's classify id, name and source fields from the footer helper.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject

class RechargeClickListener(
    private val view: TextView,
    private val footerHelper: GameDetailFooterBindingHelper
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // This is the same throttle as the download button: the last accepted time lives in the
        // view's long tag, and Checkable views skip the check.
        if ((now - view.getViewLongTag() > 800L) || (view is Checkable)){
            view.setViewLongTag(now)
            footerHelper.viewModel()?.onRechargeClicked()

            val gameId = footerHelper.bean?.classifygameId
            val gameName = footerHelper.bean?.realGamename
            val superiorSource = footerHelper.gameSource.value?.page
            val sourceDetail = footerHelper.gameSource.value?.trackSource
            // Any value is null when the footer's bean or game source is missing.
            val map = mapOf(
                Pair("gameClassify_ID", gameId),
                Pair("gameClassify_name", gameName),
                Pair("superior_source", superiorSource),
                Pair("source_detail", sourceDetail)
            )
            // Each pair is put separately, so a failing put only drops that key; a null value
            // leaves its key out of the event.
            AbstractGrowingIO.getInstance().track("detail_recharge_click", JSONObject().apply {
                for (item in map) {
                    try {
                        put(item.key, item.value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }
}
