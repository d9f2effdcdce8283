/*
 * Routes one click to one of many handlers inside a single View.OnClickListener, chosen by the
 * integer actionType given at construction. Each branch casts target and payload to the pair of
 * types it expects and then navigates, copies text, advances a guide dialog or calls back into an
 * adapter or view holder. Several branches also send a GrowingIO event by copying a property map
 * into a JSONObject. The action codes are private constants in the companion, and any code outside
 * 0..14 falls through to the user-common-action branch.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.callbacks.CallbackDispatcher
import app.format.ClipboardUtil
import app.ui.adapter.LotteryBoxPagerAdapter
import app.ui.home.HomeGuideDialog
import app.useraction.ActionViewHolder
import app.user.download.HeaderViewHolder
import com.dalsalor.buff.download.OnClickListener
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.extension.getGameSourceFirst
import com.dalsalor.common_component.extension.getGameSourceSecond
import com.dalsalor.common_component.tracker.utils.HomeCardTypeMapper
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.BankTypeResult
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult
import com.dalsalor.compat_component.mvp.model.entity.LotteryBoxResult
import com.dalsalor.compat_component.mvp.model.entity.ProbabilityVo
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.popup.GameMinimizeViewHolder
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.BottomSelectBankViewHolder
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.PrizeProbabilityViewHolder
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareGiftCodeViewHolder
import com.dalsalor.data_component.bean.DownloadSource
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.bean.H5GameData
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.data.GameFollowBean
import com.dalsalor.data_component.data.GameReservedBean
import com.dalsalor.data_component.data.HomeRankDetailsBean
import com.dalsalor.data_component.data.UserMessageBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.GuideStep
import com.dalsalor.data_component.enums.TopicType
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel
import com.dalsalor.game_component.ui.activities.game_detail.adapter.GameDetailItemViewHolder
import com.dalsalor.home_component.ui.fragment.home_new_arrival.adapter.NewArrivalGameViewHolder as NewArrivalViewHolder
import com.dalsalor.home_component.ui.fragment.home_rank_details.adapter.HomeRankDetailsViewHolder
import com.dalsalor.user_component.enums.UserCommonAction
import com.dalsalor.user_component.ui.fragment.user_game_followed.adapter.UserGameFollowedViewHolder as GameInfoViewHolder
import com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter.ReservedGameViewHolder as ReservedViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import app.dialog.GuideStepDialog
import com.dalsalor.common_component.utils.ToastUtils
import message.UserMessageViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import navigator.GameNavigator
import tracking.DownloadTracker
import org.json.JSONObject

/**
 * The three constructor values are fixed for the life of the listener, and their roles change by
 * branch: usually target is the view holder or adapter and payload is the data, but the gift-code,
 * download and reserved-game branches put the data bean in target and the view holder in payload.
 */
class ActivityClickListener(
    val target: Any,
    val actionType: Int,
    val payload: Any
) : View.OnClickListener {
    /**
     * The view argument v is only read by the download branch, which hands it on to
     * OnClickListener, and by the home-rank branch, which reads its game-source values; every
     * other branch takes its context from the holder or activity it casts.
     */
    override fun onClick(v: View) {
        // Each branch uses an unchecked "as" cast, so a listener built with a target or payload
        // that does not match its actionType throws ClassCastException on the first click rather
        // than when it is constructed.
        when (actionType) {
            // RegisterLoginActivity
            TYPE_REGISTER_LOGIN_SWITCH_STEP -> {
                (target as RegisterLoginActivity).let { activity ->
                    val view = payload as View
                    // Only a payload view whose id is tv_voice2 moves the activity to step 3;
                    // clicks carried with any other view id do nothing.
                    if (view.id == R.id.tv_voice2) {
                        activity.switchStep(3)
                    }
                }
            }

            TYPE_GAME_MINIMIZE_ON_CLICK_LISTENER -> {
                (target as GameMinimizeViewHolder).let { holder ->
                    val data = payload as H5GameData
                    // The minimized-game holder gives the context, and the H5GameData payload
                    // gives the container that is passed to H5GameManager.
                    H5GameManager.instance.show(holder.view.context, data.container)
                }
            }

            TYPE_ON_BOX_CLICK_LISTENER -> {
                (target as LotteryBoxPagerAdapter).let { adapter ->
                    val lotteryBoxResult = payload as LotteryBoxResult
                    // The click is forwarded unchanged to the adapter's onBoxClick lambda, so what
                    // happens to the chosen box is decided by whoever set that lambda.
                    adapter.onBoxClick.invoke(lotteryBoxResult)
                }
            }

            TYPE_BOTTOM_SELECT_BANK_ON_CLICK_LISTENER -> {
                (target as BottomSelectBankViewHolder).let { holder ->
                    val data = payload as BankTypeResult
                    holder.onItemClick.invoke(data)
                }
            }

            TYPE_PRIZE_PROBABILITY_VIEW_HOLDER_CLICK_LISTENER -> {
                (target as PrizeProbabilityViewHolder).let { holder ->
                    val vo = payload as ProbabilityVo
                    holder.callback.invoke(vo)
                }
            }

            // Here target is the gift-code bean and payload is the view holder, the reverse of
            // most branches.
            TYPE_WELFARE_GIFT_CODE_ON_CLICK_LISTENER -> {
                (target as JoinRebateInfoResult.DataBean.SendMsgDataBean.GiftCodeDataBean).let { bean ->
                    val holder = payload as WelfareGiftCodeViewHolder
                    // The code is copied to the clipboard and a short toast is shown before the
                    // copy listener hears about it, so the toast appears even if that later cast
                    // fails.
                    ClipboardUtil.copy(bean.giftCode)
                    ToastUtils.showToast(Toast.LENGTH_SHORT, "已复制", holder.rootView.context)
                    // copyListener is cast to CallbackDispatcher, and the copied bean is passed on
                    // in a new one-element list.
                    val listener = holder.copyListener
                    val list = arrayListOf(bean)
                    (listener as CallbackDispatcher).markGiftCodesCopied(list)
                }
            }

            TYPE_GAME_DETAIL_OPEN_SERVER_TIME_ON_CLICK_LISTENER -> {
                (target as GameDetailItemViewHolder).let { holder ->
                    val list = payload as GameDetailBean.OpenServerInfoList
                    // The open-server list is stored only when checkLogin(false) returns false;
                    // when it returns true this branch does nothing more.
                    if (!holder.binding.root.context.checkLogin(false)) {
                        // The holder's context is used only when it is the GameDetailActivity
                        // itself; any other context, such as a wrapped one, leads to null, and the
                        // list is then dropped silently.
                        val activity = when (val context = holder.binding.root.context) {
                            is GameDetailActivity -> context
                            else -> null
                        }
                        activity?.run {
                            // ViewModelProvider with the activity as owner returns the
                            // activity-scoped GameDetailViewModel, so the list reaches the same
                            // instance that other users of this activity as owner see.
                            ViewModelProvider(this).get(GameDetailViewModel::class.java).setOpenServers(list)
                        }
                    }
                }
            }

            TYPE_HOME_GUIDE_DISMISS_LISTENER -> {
                (target as HomeGuideDialog).let { dialog ->
                    val data = payload as GuideStep.Home
                    // The dialog is moved to the step carried in the payload before the tracking
                    // event is sent.
                    dialog.showStep(data)
                    // The property map is empty, so the loop below never runs and the event goes
                    // out with an empty JSON object.
                    val properties = emptyMap<String, Any>()
                    val growingIO = AbstractGrowingIO.getInstance()
                    val json = JSONObject()
                    for ((key, value) in properties) {
                        try {
                            json.put(key, value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    growingIO.track("home_guide_diamond", json)
                }
            }

            // Here target is the download entity and payload is the new-arrival view holder.
            TYPE_DOWNLOAD_ON_CLICK_LISTENER -> {
                (target as DownloadTaskEntity).let { entity ->
                    val holder = payload as NewArrivalViewHolder
                    // OnClickListener gets the result of entity.copy() rather than entity itself,
                    // so the status read for tracking below comes from the entity this listener
                    // was built with.
                    val listener = OnClickListener(v.context, entity.copy())
                    listener.onClick(v)

                    val status = entity.status
                    // The type code comes from the entity status via HomeCardTypeMapper, and a
                    // null mapping is sent as 0. The source is the home-rank download source built
                    // from the holder root view's second game-source value.
                    DownloadTracker.track(
                        type = HomeCardTypeMapper.mapToTypeCode(status) ?: 0,
                        gameId = entity.classifygameId,
                        realgameName = entity.realGamename,
                        platformid = entity.platformId,
                        source = DownloadSource.homeRank(holder.binding.root.getGameSourceSecond()).source
                    )
                }
            }

            TYPE_HOME_RANK_DETAILS_ON_CLICK_LISTENER -> {
                (target as HomeRankDetailsViewHolder).let { holder ->
                    val homeRankDetailsBean = payload as HomeRankDetailsBean
                    // The context comes from the holder root, while the two game-source values are
                    // read from the clicked view v and passed both to the game-detail page and to
                    // the tracking event below, so the page and the analytics carry the same pair.
                    GameNavigator.openGameDetail(
                        holder.binding.root.context,
                        homeRankDetailsBean.classifygameId,
                        0,
                        GameSource.Page.Home.build(
                            v.getGameSourceFirst(),
                            v.getGameSourceSecond()
                        )
                    )
                    // A put that throws inside the loop is printed and skipped, so a bad value
                    // drops only its own key and the event is still sent.
                    val properties = mapOf(
                        "home_tab_name" to v.getGameSourceFirst(),
                        "charts_navigation_type" to v.getGameSourceSecond()
                    )
                    val growingIO = AbstractGrowingIO.getInstance()
                    val json = JSONObject()
                    for ((key, value) in properties) {
                        try {
                            json.put(key, value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    growingIO.track("home_list_game_click", json)
                }
            }

            TYPE_ON_MESSAGE_CLICK_LISTENER -> {
                (target as UserMessageViewHolder).let { holder ->
                    val item = payload as UserMessageBean
                    // The codes map to screens as follows: 0, 1, 2, 4, 10 to 19, 21 to 24, 30, 40,
                    // 41, 60 and 70 each open something. Code 3 is an explicit no-op, and any code
                    // without a branch, such as 5 or 20, also does nothing because this when has
                    // no else.
                    when (item.clickAction.actionType) {
                        0 -> { // 去首页
                            ARouter.getInstance().build("/main_compat/main")
                                .navigation(holder.binding.root.context)
                        }

                        1 -> { // H5 页面
                            // An ARouter web route inside the app is used for H5 pages, while code
                            // 2 hands the same kind of url to an outside app.
                            ARouter.getInstance().build("/common_compat/web")
                                .withString("url", item.clickAction.args.url)
                                .navigation(holder.binding.root.context)
                        }

                        2 -> { // 外部链接
                            // A malformed url or a missing handler app is caught and printed, so
                            // the click then does nothing rather than crashing.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.clickAction.args.url))
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the
                                // holder's context is not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                holder.binding.root.context.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        3 -> { // 不做跳转
                        }

                        4 -> { // 游戏合集
                            // When TopicType.generate returns null for the given type, no page is
                            // opened.
                            TopicType.generate(item.clickAction.args.type)?.let { type ->
                                val id = item.clickAction.args.id.toString()
                                // This when has no else, so the compiler requires the three
                                // TopicType cases to be every value generate can return; adding a
                                // topic type needs a route here.
                                val path = when (type) {
                                    TopicType.SINGLE_GAME -> "/topic_compat/single_game"
                                    TopicType.MULTI_GAME -> "/topic_compat/multi_game"
                                    TopicType.GAME_COLLECTION -> "/topic_compat/game_collection"
                                }
                                ARouter.getInstance().build(path)
                                    .withString("id", id)
                                    .navigation(holder.binding.root.context)
                            }
                        }

                        in 10..19 -> { // 游戏详情
                            // Any code from 10 to 19, for example 12, opens game detail with the
                            // same classifygameid and a fixed message-centre source; the exact
                            // code inside the range makes no difference.
                            val id = item.clickAction.args.classifygameid
                            GameNavigator.openGameDetail(
                                holder.binding.root.context,
                                id,
                                0,
                                GameSource.Page.My.build("消息中心")
                            )
                        }

                        21 -> { // 我的代金券
                            ARouter.getInstance().build("/user/my_voucher")
                                .navigation(holder.binding.root.context)
                        }

                        22 -> { // 充值记录
                            ARouter.getInstance().build("/user_compat/recharge_record")
                                .navigation(holder.binding.root.context)
                        }

                        23 -> { // 我的礼包
                            ARouter.getInstance().build("/welfare_compat/list")
                                .navigation(holder.binding.root.context)
                        }

                        24 -> { // 申领结果 -> 跳申领详情页
                            // The apply-result id is passed as an Int extra under the key "id".
                            ARouter.getInstance().build("/welfare_compat/apply_detail")
                                .withInt("id", item.clickAction.args.applyResultId)
                                .navigation(holder.binding.root.context)
                        }

                        30 -> { // 道具记录详情
                            // This route takes the order id as a String extra, unlike the account
                            // routes below, which pass an Int id under the key "id".
                            ARouter.getInstance().build("/user_compat/prop_record_detail")
                                .withString("orderId", item.clickAction.args.orderid)
                                .navigation(holder.binding.root.context)
                        }

                        40 -> { // 卖号详情
                            ARouter.getInstance().build("/user_compat/account_sold_detail")
                                .withInt("id", item.clickAction.args.id)
                                .navigation(holder.binding.root.context)
                        }

                        41 -> { // 买号记录详情
                            ARouter.getInstance().build("/user_compat/account_buy_detail")
                                .withInt("id", item.clickAction.args.id)
                                .navigation(holder.binding.root.context)
                        }

                        60 -> { // 绑定账号
                            ARouter.getInstance().build("/user_compat/bind_fan_account")
                                .navigation(holder.binding.root.context)
                        }

                        70 -> { // 活动专区详情
                            // The activity id is turned into a String before GameNavigator opens
                            // the activity page.
                            GameNavigator.openActivity(
                                holder.binding.root.context,
                                item.clickAction.args.actId.toString()
                            )
                        }
                    }
                }
            }

            TYPE_GUIDE_STEP_DISMISS_LISTENER -> {
                (target as GuideStepDialog).let { dialog ->
                    val data = payload as GuideStep.My
                    // Game moves the dialog on to Info, Info dismisses it, and any other My step
                    // leaves the dialog as it is; the tracking event below is sent in all three
                    // cases.
                    when (data) {
                        GuideStep.My.Game -> {
                            dialog.showStep(GuideStep.My.Info)
                        }

                        GuideStep.My.Info -> {
                            dialog.dismiss()
                        }

                        else -> {}
                    }
                    // As in the home-guide branch, the map is empty, so "mine_guide_myInfo" is
                    // always tracked with an empty JSON object.
                    val properties = emptyMap<String, Any>()
                    val growingIO = AbstractGrowingIO.getInstance()
                    val json = JSONObject()
                    for ((key, value) in properties) {
                        try {
                            json.put(key, value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    growingIO.track("mine_guide_myInfo", json)
                }
            }

            TYPE_H5_DOWNLOAD_GAME_ITEM_ON_CLICK_LISTENER -> {
                (target as HeaderViewHolder).let { holder ->
                    val data = payload as String
                    // The String payload is handed as is to routeProvider.openPage with the
                    // holder's context, and this branch does not check it.
                    GameNavigator.routeProvider.openPage(
                        holder.binding.root.context,
                        data
                    )
                }
            }

            TYPE_USER_GAME_FOLLOWED_ON_CLICK_LISTENER -> {
                (target as GameInfoViewHolder).let { holder ->
                    val item = payload as GameFollowBean
                    // The source is built from two fixed labels, so every followed-game click
                    // reports the same source page.
                    val source = GameSource.Page.My.build(
                        "我的游戏",
                        "已关注"
                    )

                    GameNavigator.openGameDetail(
                        holder.context,
                        item.classifygameId,
                        0,
                        source
                    )
                }
            }

            // Here target is the reserved-game bean and payload is the holder.
            TYPE_USER_GAME_RESERVED_ON_CLICK_LISTENER -> {
                (target as GameReservedBean).let { item ->
                    val holder = payload as ReservedViewHolder
                    // Only onlineStatus 0 opens the game detail page; any other status makes the
                    // click do nothing.
                    if (item.onlineStatus == 0) {
                        val source = GameSource.Page.My.build(
                            "我的游戏",
                            "已预约"
                        )

                        GameNavigator.openGameDetail(
                            holder.context,
                            item.classifygameId,
                            0,
                            source
                        )
                    }
                }
            }

            // 常用功能
            else -> {
                (target as ActionViewHolder).let { holder ->
                    val action = payload as UserCommonAction
                    // The tab id is 1-based, taken from the action's position in
                    // UserCommonAction.values(); the third constant gives 3. The action always
                    // comes from that array, so indexOf never returns -1 here and the result is
                    // never 0.
                    val index = UserCommonAction.values().indexOf(action) + 1

                    // The Int index goes into the JSON object as a number under
                    // "mine_common_functions_tabID".
                    val properties = mapOf("mine_common_functions_tabID" to index)
                    val growingIO = AbstractGrowingIO.getInstance()
                    val json = JSONObject()
                    for ((key, value) in properties) {
                        try {
                            json.put(key, value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The event is sent before the login check, so the click is recorded even when
                    // navigation is skipped below.
                    growingIO.track("mine_myInformation_usedFunction", json)

                    val context = holder.binding.root.context
                    // When checkLogin(false) returns true the listener returns without navigating;
                    // otherwise ARouter opens the route stored on the action.
                    if (context.checkLogin(false)) return
                    ARouter.getInstance().build(action.route).navigation(holder.binding.root.context)
                }
            }
        }
    }

    /**
     * These codes are private, so code outside this class passes the matching raw integer, and
     * each value must match the target and payload pair its branch casts to.
     */
    companion object {
        /**
         * The codes run from 0 to 14 with no gaps, and each appears in exactly one branch of
         * onClick.
         */
        private const val TYPE_REGISTER_LOGIN_SWITCH_STEP = 0
        private const val TYPE_GAME_MINIMIZE_ON_CLICK_LISTENER = 1
        private const val TYPE_ON_BOX_CLICK_LISTENER = 2

        private const val TYPE_BOTTOM_SELECT_BANK_ON_CLICK_LISTENER = 3
        private const val TYPE_PRIZE_PROBABILITY_VIEW_HOLDER_CLICK_LISTENER = 4

        private const val TYPE_WELFARE_GIFT_CODE_ON_CLICK_LISTENER = 5
        private const val TYPE_GAME_DETAIL_OPEN_SERVER_TIME_ON_CLICK_LISTENER = 6

        private const val TYPE_HOME_GUIDE_DISMISS_LISTENER = 7
        private const val TYPE_DOWNLOAD_ON_CLICK_LISTENER = 8
        private const val TYPE_HOME_RANK_DETAILS_ON_CLICK_LISTENER = 9
        private const val TYPE_ON_MESSAGE_CLICK_LISTENER = 10

        private const val TYPE_GUIDE_STEP_DISMISS_LISTENER = 11
        private const val TYPE_H5_DOWNLOAD_GAME_ITEM_ON_CLICK_LISTENER = 12
        private const val TYPE_USER_GAME_FOLLOWED_ON_CLICK_LISTENER = 13
        private const val TYPE_USER_GAME_RESERVED_ON_CLICK_LISTENER = 14
    }
}
