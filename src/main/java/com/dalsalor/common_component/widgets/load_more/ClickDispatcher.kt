/*
 * Routes clicks from many unrelated list items, dialogs and screens through one
 * View.OnClickListener, where the integer kind picks a branch that casts target and payload to the
 * types that branch expects. Each branch first passes the view to VdsAgent.lambdaOnClick. It then
 * copies text, calls a holder's callback, opens a screen through GameNavigator, ARouter or an
 * Intent, or starts a download. Some branches then report the click to DownloadTracker, Analytics
 * or GrowingIO through trackEvent. Whoever creates the listener must pair kind with matching
 * target and payload types, because a mismatch throws ClassCastException only when the view is
 * tapped.
 */
package com.dalsalor.common_component.widgets.load_more

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.paging.LoadState

import com.dalsalor.buff.download.OnClickListener
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.mvp.model.entity.BottomSelectItem
import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult
import com.dalsalor.compat_component.mvp.model.entity.MonthCardDetailResult
import com.dalsalor.compat_component.mvp.ui.activity.MonthCardDetailsActivity
import com.dalsalor.compat_component.mvp.ui.activity.RebateInfoActivity
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.BottomSelectDialogViewHolder
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareListContentViewHolder
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.extension.getGameSourceFirst
import com.dalsalor.common_component.extension.getGameSourceSecond
import com.dalsalor.common_component.tracker.utils.HomeCardTypeMapper
import com.dalsalor.data_component.bean.DownloadSource
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.bean.GiftType
import com.dalsalor.data_component.bean.UserInstalledBeanOwner
import com.dalsalor.data_component.data.ClassifyGameBean
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.data.GameGiftAccountBean
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.data.GameReservedBean
import com.dalsalor.data_component.data.GameTopicBean
import com.dalsalor.data_component.data.HomeBannerBean
import com.dalsalor.data_component.data.HomeNewArrivalGameBean
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.GuideStep
import com.dalsalor.data_component.enums.TopicType
import com.dalsalor.game_component.ui.activities.game_detail.adapter.GameTopicViewHolder
import com.dalsalor.user_component.enums.UserOtherAction
import com.dalsalor.user_component.ui.fragment.user_game_installed.adapter.GameInstalledViewHolder
import com.dalsalor.gift_component.ui.activities.game_gift.adapter.GiftTypeViewHolder
import com.dalsalor.gift_component.ui.dialog.select_account.adapter.SelectAccountViewHolder
import com.dalsalor.home_component.ui.fragment.classify_details.adapter.ClassifyDetailsViewHolder
import com.dalsalor.home_component.ui.fragment.classify_test_open_list.adapter.ClassifyTestOpenViewHolder
import com.dalsalor.home_component.ui.fragment.home_game.adapter.banner.BannerViewHolder
import com.dalsalor.home_component.ui.fragment.home_new_arrival.adapter.NewArrivalGameViewHolder
import com.dalsalor.user_component.ui.fragment.user_game_installed.adapter.GameGiftViewHolder
import com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter.ReservedGameViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO

import app.ui.adapter.MonthCardOrderAdapter
import app.ui.home.HomeGuideDialog
import app.user.download.DownloadItemViewHolder
import app.useraction.ActionViewHolder
import app.util2.Analytics
import com.dalsalor.common_component.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import navigator.GameNavigator
import tracking.DownloadTracker

import org.json.JSONObject

/**
 * Shared click listener for several list items; [kind] selects which action runs
 * with the given [target] and [payload].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Kinds 0 to 17 each have their own branch, and any other value, negative ones included, falls
     * to the ActionViewHolder branch. No type is checked up front, so every cast fails at click
     * time if the listener was built with the wrong pair.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Retry footer: target is the current LoadState and payload is the RetryViewHolder.
            // Only an Error state calls onRetry, so a tap while Loading or NotLoading does nothing
            // beyond the VdsAgent call.
            0 -> (target as LoadState).let { loadState ->
                val holder = payload as RetryViewHolder
                VdsAgent.lambdaOnClick(view)
                if (loadState is LoadState.Error) {
                    holder.onRetry()
                }
            }
            1 -> (target as MonthCardOrderAdapter).let {
                val data = payload as MonthCardDetailResult.Data.Result
                VdsAgent.lambdaOnClick(view)
                // Returns early without copying when the adapter has no callback. A non-null
                // callback is then cast to MonthCardDetailsActivity, which throws if the adapter
                // holds any other callback type.
                val callback = target.callback ?: return
                val orderId = data.orderId
                val callbackActivity = callback as MonthCardDetailsActivity
                // An empty or null order id copies nothing and shows no toast.
                if (TextUtils.isEmpty(orderId)) {
                    return
                }
                // The clipboard write and the short toast happen only when the activity holds a
                // clipboard manager; otherwise the tap is silently ignored.
                if (callbackActivity.clipboardManager != null) {
                    callbackActivity.clipboardManager!!.text = orderId
                    ToastUtils.show(Toast.LENGTH_SHORT, "复制成功", callbackActivity)
                }
            }
            2 -> (target as BottomSelectDialogViewHolder).let {
                val t = payload as BottomSelectItem
                VdsAgent.lambdaOnClick(view)
                val invokeBlock = target.onItemClick
                // adapterPosition is read at click time, not bind time, so the callback gets the
                // holder's current position, which RecyclerView reports as NO_POSITION (-1) when
                // the holder is not bound to an adapter position.
                val position = target.adapterPosition
                invokeBlock(t, position)
            }
            3 -> (target as WelfareListContentViewHolder).let { holder ->
                val dataBean = payload as GameWelfareResult.DataListBean
                VdsAgent.lambdaOnClick(view)
                val welfareId = dataBean.welfareId
                val itemView = holder.rootView
                // The extras carry the holder's type and the welfare id parsed to Int. A
                // non-numeric id such as abc becomes 0 instead of throwing, while 12 stays 12.
                itemView.context.startActivity((Intent(itemView.context, RebateInfoActivity::class.java)).apply {
                    this.putExtra("classifygameId", holder.type)
                    putExtra("welfareId", welfareId.toIntOrNull() ?: 0)
                })
                // Reports the click after the activity is started, and parses every numeric id the
                // same way, so an id that cannot be parsed is sent as 0.
                Analytics.trackGameWelfareClick(
                    itemView.context,
                    holder.type,
                    dataBean.gamename,
                    (dataBean.pfgameId.toIntOrNull() ?: 0),
                    dataBean.pfgamename,
                    (dataBean.platformId.toIntOrNull() ?: 0),
                    (dataBean.welfareId.toIntOrNull() ?: 0)
                )
            }
            // Payload may be null; the dialog then receives a null game name while the other
            // arguments stay fixed.
            4 -> (target as Activity).let { activity ->
                val gameDetailBean = payload as GameDetailBean?
                VdsAgent.lambdaOnClick(view)
                CustomerServiceUtils.openServiceDialog(
                    20,
                    0,
                    activity,
                    gameDetailBean?.name,
                    "\u6e38\u620f\u8be6\u60c5\u9875-\u60ac\u6d6e\u7403-\u7533\u8bf7\u4f18\u60e0",
                    false
                )
            }
            5 -> (target as GameTopicBean).let { data ->
                val vh = payload as GameTopicViewHolder
                VdsAgent.lambdaOnClick(view)
                // An unrecognised subjectType makes generate return null, and the tap ends without
                // navigating.
                val type = TopicType.generate(data.subjectType) ?: return
                val context = vh.binding.root.context
                val id = data.subjectId.toString()
                // This when has no else branch, so it must cover every TopicType; adding a value
                // to TopicType requires a route here before the code compiles.
                val path = when (type) {
                    TopicType.SINGLE_GAME -> "/topic_compat/single_game"
                    TopicType.MULTI_GAME -> "/topic_compat/multi_game"
                    TopicType.GAME_COLLECTION -> "/topic_compat/game_collection"
                }
                ARouter.getInstance()
                // Opens the chosen route with the subject id, converted to a String, as the id
                // extra.
                ARouter.getInstance().build(path).withString("id", id).navigation(context)
            }
            // Kinds 6 and 7 only forward the payload to the holder's callback; unlike kind 2, they
            // pass no position.
            6 -> (target as GiftTypeViewHolder).let {
                val t = payload as GiftType
                VdsAgent.lambdaOnClick(view)
                val invokeBlock = target.onTypeClick
                invokeBlock(t)
            }
            7 -> (target as SelectAccountViewHolder).let {
                val t = payload as GameGiftAccountBean
                VdsAgent.lambdaOnClick(view)
                val invokeBlock = target.onAccountClick
                invokeBlock(t)
            }
            8 -> (target as HomeGuideDialog).let {
                val step = payload as GuideStep.Home
                VdsAgent.lambdaOnClick(view)
                // Shows the chosen step, then sends home_guide_list with an empty parameter map,
                // so trackEvent sends an empty JSON object.
                target.showStep(step)
                trackEvent("home_guide_list", emptyMap())
            }
            9 -> (target as ClassifyDetailsViewHolder).let { vh ->
                val data = payload as ClassifyGameBean
                VdsAgent.lambdaOnClick(view)
                // Both source labels are read from the holder's root view, and the second one is
                // embedded in the Classify label passed as the user action.
                val source = vh.binding.root.getGameSourceFirst()
                val lessSource = vh.binding.root.getGameSourceSecond()
                val userAction = GameSource.Page.Classify.build(source, "\u5bfc\u822a\uff08$lessSource\uff09")
                GameNavigator.openGameDetail(vh.context, data.classifygameId, 0, userAction)
            }
            10 -> (target as ClassifyTestOpenViewHolder).let {
                (payload as DownloadTaskEntity).let { data ->
                    VdsAgent.lambdaOnClick(view)
                    // The download listener gets a shallow data-class copy, so reassigning the
                    // copy's properties does not change the bound entity. The tracker below reads
                    // status, ids and name from the original entity, not the copy.
                    OnClickListener(target.context, data.copy()).onClick(view)
                    // The download source comes from the clicked view's first game source, not
                    // from the holder's root as in kind 9.
                    DownloadTracker.trackDownloadClick(
                        HomeCardTypeMapper.mapToTypeCode(data.status),
                        data.classifygameId,
                        data.realGamename,
                        data.platformId,
                        DownloadSource.classify(view.getGameSourceFirst()).source
                    )
                }
            }
            11 -> (target as BannerViewHolder).let { vh ->
                val bannerData = payload as HomeBannerBean
                VdsAgent.lambdaOnClick(view)
                // The same source string feeds both the Home user action and the banner tracker,
                // so the navigation and the report carry matching sources.
                val str = vh.binding.root.getGameSourceFirst()
                val userAction = GameSource.Page.Home.build(str, "banner")
                val context = vh.binding.root.context
                GameNavigator.openLink(
                    context,
                    bannerData.linkType,
                    bannerData.jumpurl,
                    bannerData.subjectType,
                    userAction
                )
                DownloadTracker.trackBannerClick(
                    bannerData.title,
                    str,
                    1,
                    bannerData.classifygameId,
                    bannerData.realGamename
                )
            }
            12 -> (target as NewArrivalGameViewHolder).let { vh ->
                val data = payload as HomeNewArrivalGameBean
                VdsAgent.lambdaOnClick(view)
                // Unlike kind 9, the source is read from the clicked view instead of the holder's
                // root, and no second label is added.
                GameNavigator.openGameDetail(
                    vh.binding.root.context,
                    data.classifygameId,
                    0,
                    GameSource.Page.Home.build(view.getGameSourceFirst())
                )
            }
            13 -> (target as DownloadItemViewHolder).let {
                (payload as DownloadTaskEntity).let { data ->
                    VdsAgent.lambdaOnClick(view)
                    // Same flow as kind 10, but the context comes from the binding root and the
                    // tracked source is a fixed myGame label.
                    OnClickListener(target.binding.root.context, data.copy()).onClick(view)
                    DownloadTracker.trackDownloadClick(
                        HomeCardTypeMapper.mapToTypeCode(data.status),
                        data.classifygameId,
                        data.realGamename,
                        data.platformId,
                        DownloadSource.myGame("\u4e0b\u8f7d\u4e2d").source
                    )
                }
            }
            // Kinds 14 and 15 hand all work to the holder, along with the clicked bean.
            14 -> (target as GameGiftViewHolder).let { vh ->
                val data = payload as GameGiftBean
                VdsAgent.lambdaOnClick(view)
                vh.receiveGift(data)
            }
            15 -> (target as GameInstalledViewHolder).let { vh ->
                val data = payload as UserInstalledGameBean
                VdsAgent.lambdaOnClick(view)
                vh.openH5Game(data)
            }
            16 -> (target as GameInstalledViewHolder).let { vh ->
                val ownerData = payload as UserInstalledBeanOwner
                VdsAgent.lambdaOnClick(view)
                // Passes the inverse of the current flag: welfareExpanded false sends true, and
                // true sends false. The owner object itself is not changed here.
                vh.onWelfareExpandChanged(ownerData.bean.classifygameId, !ownerData.welfareExpanded)
            }
            17 -> (target as ReservedGameViewHolder).let { vh ->
                val data = payload as GameReservedBean
                VdsAgent.lambdaOnClick(view)
                // Both page labels are fixed, so every reserved-game tap reports the same source,
                // whichever view was clicked.
                val userAction = GameSource.Page.My.build("\u6211\u7684\u6e38\u620f", "\u5df2\u9884\u7ea6")
                GameNavigator.openGameDetail(vh.context, data.classifygameId, 0, userAction)
            }
            else -> (target as ActionViewHolder).let { vh ->
                VdsAgent.lambdaOnClick(view)
                // The tab id is the constant's index in values() plus one, so the first
                // UserOtherAction reports 1 and the third reports 3. The event is sent before the
                // login check, so it is recorded even when no navigation follows.
                trackEvent(
                    "mine_myInformation_otherFunction",
                    mapOf("mine_other_functions_tabID" to UserOtherAction.values().indexOf(payload as UserOtherAction) + 1)
                )
                // Navigation to the action's route runs only when checkLogin(false) returns false.
                if (!vh.binding.root.context.checkLogin(false)) {
                    ARouter.getInstance()
                    ARouter.getInstance().build((payload as UserOtherAction).route).navigation(
                        vh.binding.root.context
                    )
                }
            }
        }
    }

    /**
     * Builds a JSONObject from params and sends it to the GrowingIO instance under eventId; an
     * empty map sends an empty object.
     */
    private fun trackEvent(eventId: String, params: Map<String, Any>) {
        val growingIO = AbstractGrowingIO.getInstance()
        val json = JSONObject()
        for ((key, value) in params) {
            // Each put is guarded separately, so a pair that JSONObject rejects, such as a NaN
            // double, is logged and dropped while the remaining pairs are still sent.
            try {
                json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track(eventId, json)
    }
}
