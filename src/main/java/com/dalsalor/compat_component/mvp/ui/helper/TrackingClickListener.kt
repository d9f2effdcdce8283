/*
 * One click listener class shared by many screens. The action number picks a branch, and that
 * branch casts target to the type it expects, so pairing an action with the wrong target fails
 * with ClassCastException at click time. Most branches report the click through VdsAgent and then
 * navigate with ARouter, dismiss a dialog, adjust views or send a GrowingIO analytics event.
 * Action 0 serves the home tab bar's ClickHelper, and every unlisted number, including negatives,
 * takes the SearchView branch.
 */
package com.dalsalor.compat_component.mvp.ui.helper

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.common_component.dialog.ShareDialog
import com.dalsalor.common_component.extension.copyToClipboard
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.data.MyGiftBean
import com.dalsalor.data_component.enums.ShareType
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailOpenServerBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailToolbarBindingHelper
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity
import com.dalsalor.game_component.ui.fragment.game_information.helper.GameInfoDescriptionBindingHelper
import com.dalsalor.user_component.ui.fragment.my.MyFragment
import com.dalsalor.user_component.ui.fragment.user_info.UserInfoFragment
import com.google.android.material.search.SearchView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import gamename.AdTracker
import app.dialog.PayAccountUnbindDialog
import app.binding.RechargeTipsBaseBinding
import recharge_dialog.RechargePlatformDialog
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

class TrackingClickListener(
    val action: Int,
    val target: Any,
    ): View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Action 0 makes no VdsAgent call itself; ClickHelper.dispatchClick makes it.
            0 -> (target as ClickHelper).dispatchClick(v)
            1 -> {
                val helper = target as GameDetailOpenServerBindingHelper
                VdsAgent.lambdaOnClick(v)
                // If no detail is loaded, the click does nothing beyond the report.
                val detail = helper.detailBean?: return
                val context = v.context
                ARouter.getInstance()
                ARouter.getInstance().build("/game/open_server").withInt("gameId", detail.classifygameId)
                    .withString("gameName", detail.realGamename).navigation(context)
            }
            2 -> {
                val helper = target as GameDetailToolbarBindingHelper
                VdsAgent.lambdaOnClick(v)
                val activity = helper.activity()
                if (activity != null) {
                    // The view model is scoped to the activity, so this reads the instance the
                    // detail screen filled; the cast requires gameDetail to hold a GameDetailBean
                    // at click time.
                    val gameDetailBean = ViewModelProvider(activity).get(GameDetailViewModel::class.java)
                        .gameDetail.value as GameDetailBean
                    val builder = ShareDialog.Builder()
                    builder.setName(gameDetailBean.name)
                    builder.setIcon(gameDetailBean.gameicon)
                    builder.setShareType(ShareType.GAME_INFO.value)
                    builder.gameId = gameDetailBean.classifygameId
                    builder.show(activity)
                }

                // The share event is sent even when activity is null, and the id and name are null
                // whenever helper.data is null.
                val params = mapOf(
                    "gameClassify_ID" to helper.data?.classifygameId,
                    "gameClassify_name" to helper.data?.realGamename
                )

                val growingIO = AbstractGrowingIO.getInstance()
                val json = JSONObject()
                for ((key, value) in params) {
                    try {
                        // In org.json, putting a null value removes the key, so missing data is
                        // left out of the event. A put that throws is logged, and the loop goes on
                        // with the next key.
                        json.put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                growingIO.track("detail_share_click", json)
            }
            3 -> {
                val target = target as GameSearchActivity
                VdsAgent.lambdaOnClick(v)
                target.search()
            }
            4 -> {
                val dialog = target as AdTracker
                VdsAgent.lambdaOnClick(v)
                dialog.dismiss()
            }
            5 -> {
                val dialog = target as RechargePlatformDialog
                VdsAgent.lambdaOnClick(v)
                // This branch requires dataBinding to be a RechargeTipsBaseBinding.
                val tipsGroup = (dialog.dataBinding as RechargeTipsBaseBinding).groupTips
                tipsGroup.visibility = View.GONE
                // Each visibility change is reported to VdsAgent after it is applied.
                VdsAgent.onSetViewVisibility(tipsGroup, View.GONE)
                val context = dialog.context
                ARouter.getInstance()
                // Opens the recharge explanation page with a fixed title and id.
                ARouter.getInstance().build("/common_compat/web_question").withString("title", "充值说明")
                    .withInt("id", 338).navigation(context)
            }
            6 -> {
                val helper = target as GameInfoDescriptionBindingHelper
                VdsAgent.lambdaOnClick(v)
                // Unlimited maxLines shows the full version text; the expand control is then
                // hidden.
                helper.descriptionBinding.tvGameVersion.maxLines = Int.MAX_VALUE
                val expandGroup = helper.descriptionBinding.groupGameVersionExpand
                expandGroup.visibility = View.GONE
                VdsAgent.onSetViewVisibility(expandGroup, View.GONE)
            }
            7 -> {
                val tag = target as MyGiftBean
                VdsAgent.lambdaOnClick(v)
                // Copies the gift code and confirms with a toast.
                tag.giftCode.copyToClipboard()
                ToastUtils.showToastOnApp("复制成功！")
            }
            8 -> {
                val dialog = target as PayAccountUnbindDialog
                VdsAgent.lambdaOnClick(v)
                dialog.dismiss()
            }
            9 -> {
                val fragment = target as MyFragment
                VdsAgent.lambdaOnClick(v)
                val currentTimeMillis = System.currentTimeMillis().toLong()
                // The click time in milliseconds is the only event property.
                val params = mapOf("operation_time" to currentTimeMillis)
                val growingIO = AbstractGrowingIO.getInstance()
                val json = JSONObject()
                for ((key, value) in params) {
                    try {
                        json.put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                growingIO.track("mine_myMember_click", json)
                // The event is always sent first; the member centre opens only when
                // checkLogin(false) returns false.
                if (!fragment.getHostActivity().checkLogin(false)) {
                    val activity = fragment.getHostActivity()
                    ARouter.getInstance()
                    ARouter.getInstance().build("/user_compat/member_center").withString("url", null).navigation(activity)
                }
            }
            10 -> {
                val fragment = target as UserInfoFragment
                VdsAgent.lambdaOnClick(v)
                val currentTimeMillis2 = System.currentTimeMillis().toLong()
                val params = mapOf("operation_time" to currentTimeMillis2)
                val growingIO = AbstractGrowingIO.getInstance()
                val json = JSONObject()
                for ((key, value) in params) {
                    try {
                        json.put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                growingIO.track("mine_myInformation_PlatformBalance_click", json)
                // Same pattern as action 9: the event is sent first, and the platform balance page
                // opens only when checkLogin(false) returns false.
                if (!fragment.getHostActivity().checkLogin(false)) {
                    val activity = fragment.getHostActivity()
                    ARouter.getInstance()
                    ARouter.getInstance().build("/user_compat/platform_balance").navigation(activity)
                }
            }
            else -> {
                // Reached by any action value that no branch above lists.
                val source = target as SearchView
                VdsAgent.lambdaOnClick(v)

                // SearchView.show(): a repeated tap while shown or opening does nothing.
                source.show()
            }
        }
    }
}
