/*
 * Dispatches one View click to a branch chosen by actionType, casting target and payload to the
 * types that branch expects. Most branches forward the item to a view holder callback, open a
 * screen through GameNavigator or ARouter, or start a download through OnClickListener, and
 * several also report an analytics event. The three fields are set once in the constructor and
 * only read afterwards. The caller must pair each actionType with matching target and payload
 * types, because a mismatch fails at the cast with a ClassCastException.
 */
package com.dalsalor.common.click

import android.view.View
import android.widget.EditText
import com.dalsalor.buff.download.OnClickListener
import com.dalsalor.common_component.extension.getGameSourceFirst
import com.dalsalor.common_component.tracker.utils.HomeCardTypeMapper
import com.dalsalor.compat_component.mvp.model.entity.GameFanAccountResult
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult
import com.dalsalor.compat_component.mvp.ui.activity.RoleMarketActivity
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.GameFanAccountViewHolder
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareListTypeViewHolder
import com.dalsalor.data_component.bean.DownloadSource
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.bean.RechargeParams
import com.dalsalor.data_component.bean.UserInstalledBeanOwner
import com.dalsalor.data_component.data.ClassifyGameBean
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.data.HomeBannerBean
import com.dalsalor.data_component.data.HomeCardBean
import com.dalsalor.data_component.data.SearchHotRecommendBean
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity
import com.dalsalor.game_component.ui.fragment.game_search_preview.adapter.HotRecommendViewHolder
import com.dalsalor.gift_component.ui.activities.game_gift.GameGiftActivity
import com.dalsalor.gift_component.ui.activities.game_gift.adapter.GiftViewHolder
import com.dalsalor.home_component.ui.fragment.classify_reserve.adapter.ReserveViewHolder
import com.dalsalor.home_component.ui.fragment.classify_details.adapter.ClassifyDetailsViewHolder
import com.dalsalor.home_component.ui.fragment.home_game.adapter.HomeGameViewHolder
import com.dalsalor.home_component.ui.fragment.home_game.adapter.banner.HomeBannerViewHolder
import com.dalsalor.user_component.ui.fragment.user_game_installed.adapter.GameInstalledViewHolder
import app.user.download.DownloadItemViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import navigator.GameNavigator
import tracking.DownloadTracker
import androidx.recyclerview.widget.RecyclerView

/**
 * 点击分发器。通过 [actionType] 区分要执行的逻辑，[target] 与 [payload] 为对应分支所需的对象。
 */
class ClickHandler(
    @JvmField val target: Any,
    @JvmField val actionType: Int,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Each branch casts first and acts second, so a wrong pairing throws before any callback,
     * navigation or tracking runs. Every numbered branch except 0 passes v to
     * VdsAgent.lambdaOnClick before doing its own work.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // Branch 0 skips VdsAgent and hands the raw view to the static handleUnlockClick,
                // together with the dialog and its input field.
                val owner = target as DebugCodeDialog
                val editText = payload as EditText
                DebugCodeDialog.handleUnlockClick(owner, editText, v)
            }
            1 -> {
                val activity = target as RoleMarketActivity
                val keyword = payload as String
                VdsAgent.lambdaOnClick(v)
                activity.applySearch(keyword)
            }
            2 -> {
                val holder = target as GameFanAccountViewHolder
                val data = payload as GameFanAccountResult
                VdsAgent.lambdaOnClick(v)
                holder.callback.invoke(data)
            }
            3 -> {
                val holder = target as WelfareListTypeViewHolder
                val data = payload as WelfareListTypeResult
                VdsAgent.lambdaOnClick(v)
                holder.onSelectType.invoke(data)
            }
            4 -> {
                val holder = target as HotRecommendViewHolder
                val data = payload as SearchHotRecommendBean
                VdsAgent.lambdaOnClick(v)
                // The safe cast means the search text is set only when the holder sits inside a
                // GameSearchActivity, but the hot-recommend event below is tracked in every case.
                val context = holder.binding.root.context
                (context as? GameSearchActivity)?.setSearchText(data.gamename)
                // 埋点
                trackEvent(
                    "search_hotRecommend_click",
                    mapOf("gameClassify_ID" to data.classifygameid, "gameClassify_name" to data.gamename)
                )
            }
            5 -> {
                val holder = target as GiftViewHolder
                val bean = payload as GameGiftBean
                VdsAgent.lambdaOnClick(v)
                holder.receiveGift.invoke(bean)
                val context = holder.binding.root.context
                // The activity may be null. In that case the event reports game id 0 and an empty
                // game name, and a VIP gift is sent as 1 while any other gift is sent as 2.
                val activity = context as? GameGiftActivity
                // 埋点
                trackEvent(
                    "gameDetails_gift_claimGift_click",
                    mapOf(
                        "game_gift_type" to bean.giftType,
                        "Buff_is_vip_gift" to (if (bean.isVipGift) 1 else 2),
                        "Buff_gift_bag_id" to bean.id,
                        "Buff_game_id" to (activity?.gameId ?: 0),
                        "Buff_game_name" to (activity?.gameName ?: "")
                    )
                )
            }
            6 -> {
                val holder = target as ReserveViewHolder
                val bean = payload as DownloadTaskEntity
                VdsAgent.lambdaOnClick(v)
                // The download listener receives the result of copy(), while the tracking call
                // below still reads the original bean's status, ids and names.
                val task = bean.copy()
                val context = holder.context
                OnClickListener(context, task).onClick(v)
                // 埋点
                val status = HomeCardTypeMapper.mapToTypeCode(bean.status)
                val root = holder.binding.root
                DownloadTracker.trackDownloadClick(
                    status,
                    bean.classifygameId,
                    bean.realGamename,
                    bean.platformId,
                    DownloadSource.classify(root.getGameSourceFirst()).source
                )
            }
            7 -> {
                val holder = target as ClassifyDetailsViewHolder
                val bean = payload as ClassifyGameBean
                VdsAgent.lambdaOnClick(v)
                val gameSource = holder.binding.root.getGameSourceFirst()
                val source = GameSource.Page.Classify.build(gameSource)
                // This opens game detail with 0 as the third argument, whereas branch 10 passes
                // the task's platformId in the same position.
                GameNavigator.openGameDetail(
                    holder.context,
                    bean.classifygameId,
                    0,
                    source
                )
            }
            8 -> {
                val holder = target as HomeGameViewHolder
                val bean = payload as HomeCardBean
                VdsAgent.lambdaOnClick(v)
                val pagename = holder.binding.root.getGameSourceFirst()
                val ctx = holder.binding.root.context
                // An empty card title is replaced by the label "活动卡片" in the GameSource. For
                // example, a card with title "" is labelled "活动卡片", and one titled "X" is labelled
                // "X". The tracking call below still receives the raw title.
                GameNavigator.openLink(
                    ctx, bean.linkType, bean.jumpurl, bean.subjectType,
                    GameSource.Page.Home.build(
                        pagename, if (bean.title.isEmpty()) "活动卡片" else bean.title
                    )
                )

                // This runs after openLink, reusing the same page name together with the card's
                // keyId, linkType and jumpurl. The two missing parameters are passed as null.
                DownloadTracker.trackHomeCardClick(
                    pagename, 1, 3, bean.keyId, bean.title, null, null, bean.linkType, bean.jumpurl
                )
            }
            9 -> {
                val holder = target as HomeBannerViewHolder
                val data = payload as HomeBannerBean
                VdsAgent.lambdaOnClick(v)
                val pagename = holder.binding.root.getGameSourceFirst()
                // Every banner click is labelled "banner", whatever the banner's title. The title
                // is sent only to trackBannerClick.
                val gameSource = GameSource.Page.Home.build(
                    pagename, "banner"
                )
                val ctx = holder.binding.root.context
                GameNavigator.openLink(ctx, data.linkType, data.jumpurl, data.subjectType, gameSource)

                DownloadTracker.trackBannerClick(data.title, pagename, 1, null, null)
            }
            10 -> {
                val holder = target as DownloadItemViewHolder
                val data = payload as DownloadTaskEntity
                VdsAgent.lambdaOnClick(v)
                val context = holder.binding.root.context
                // The source labels are fixed to "我的游戏" and "下载中". The holder's own game source is
                // not read here, unlike branches 6 to 9.
                val gameSource = GameSource.Page.My.build(
                    "我的游戏", "下载中"
                )
                GameNavigator.openGameDetail(context, data.classifygameId, data.platformId, gameSource)
            }
            11 -> {
                // In this branch the roles are swapped: target is the installed-game bean and
                // payload is the view holder.
                val item = target as UserInstalledGameBean
                val holder = payload as GameInstalledViewHolder
                VdsAgent.lambdaOnClick(v)
                // 跳转充值，埋点
                val rechargeParams = RechargeParams(
                    item.gamename, item.gameicon, item.platformId, item.pfgameId, item.platformname,
                    item.platformicon, item.discount, item.discount, item.gameType,
                    realGamename = item.realGamename, suffixGamename = item.suffixGamename
                )
                val context = holder.binding.root.context
                // Navigation uses the context of the holder's root view. The recharge event is
                // tracked after navigation() returns.
                ARouter.getInstance().build("/common_compat/recharge")
                    .withInt("sourceType", 3)
                    .withParcelable("params", rechargeParams)
                    .navigation(context)
                trackEvent(
                    "recharge_myGame_click",
                    mapOf("gameClassify_ID" to item.classifygameId, "gameClassify_name" to item.realGamename)
                )
            }
            12 -> {
                val holder = target as GameInstalledViewHolder
                val owner = payload as UserInstalledBeanOwner
                VdsAgent.lambdaOnClick(v)
                // The callback gets the inverted flag, so an expanded gift list (true) requests
                // false. The owner is not changed here, and applying the new state is left to the
                // callback.
                holder.onGiftExpandChanged.invoke(owner.bean.classifygameId, !owner.giftExpanded)
            }
            else -> {
                // target is ignored here. Only payload is used, and it must be a ViewHolder.
                val holder = payload as RecyclerView.ViewHolder
                // Any actionType below 0 or above 12 falls through to this branch.
                VdsAgent.lambdaOnClick(v)
                // 仅读取位置，不做其他处理
                holder.adapterPosition
            }
        }
    }

    // 将参数转为 JSON 后上报 GrowingIO 事件
    private fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // The GrowingIO instance is fetched on each call rather than kept in a field.
        val growingIO = AbstractGrowingIO.getInstance()
        val json = JSONObject()
        for ((key, value) in params) {
            // Each key is put inside its own try, so a value that JSONObject rejects is logged and
            // skipped while the remaining keys are still added. With org.json on Android, putting
            // a null value removes that key instead of storing it.
            try {
                json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The event is sent even if some keys failed, so it may carry fewer properties than the
        // map had.
        growingIO.track(eventName, json)
    }
}
