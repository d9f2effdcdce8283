/*
 * Sends clicks from many list items, dialogs and popups through one View.OnClickListener, where
 * the type code picks the branch. Each branch casts owner and data, then opens a screen through
 * GameNavigator, ARouter or WebActivity, starts a download through the download OnClickListener,
 * or passes the item to a callback or dialog held by the owner. Several branches then report an
 * analytics event, either through DownloadTracker or through the private trackViewClick extension,
 * which turns a key/value map into a GrowingIO event. The listener keeps nothing between clicks;
 * all state lives in owner and data.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.view.View
import com.dalsalor.buff.download.OnClickListener
import com.dalsalor.common_component.extension.getGameSourceFirst
import com.dalsalor.common_component.extension.getGameSourceSecond
import com.dalsalor.common_component.tracker.utils.HomeCardTypeMapper
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskEntity
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.PlatformBalanceBankViewHolder
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.WelfareGiftCodeCopyViewHolder
import com.dalsalor.data_component.bean.DownloadSource
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.bean.RechargeParams
import com.dalsalor.data_component.data.ClassifyTagsBean
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.data.GameDetailRecommendBean
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.data.HomeCardBean
import com.dalsalor.data_component.data.SearchRecentPlayBean
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.data.UserVoucherBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.GuideStep
import com.dalsalor.game_component.ui.activities.game_detail.adapter.GameClassifyRankViewHolder
import com.dalsalor.game_component.ui.fragment.game_information.adapter.GameInfoRecommendViewHolder
import com.dalsalor.game_component.ui.fragment.game_search_preview.adapter.RecentPlayViewHolder
import com.dalsalor.gift_component.ui.activities.game_gift.GameGiftActivity
import com.dalsalor.gift_component.ui.activities.game_gift.adapter.GiftViewHolder
import com.dalsalor.home_component.ui.fragment.classify_tags.adapter.ClassifyTagsAdapter
import com.dalsalor.home_component.ui.fragment.home_game.adapter.HomeGameListViewHolder
import com.dalsalor.home_component.ui.fragment.home_game.adapter.discount.DiscountViewHolder
import com.dalsalor.home_component.ui.fragment.home_rank_details.adapter.HomeRankDetailsViewHolder
import com.dalsalor.user_component.ui.fragment.user_game_installed.adapter.GameWelfareViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import app.dialog.GuideStepDialog
import navigator.GameNavigator
import tracking.DownloadTracker
import app.uservoucher.UserVoucherViewHolder
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Click listener shared by several screens; [type] selects the handler and [owner] / [data]
 * carry the values it works on.
 */
class MultiClickListener(val owner: Any?, val type: Int, val data: Any?) : View.OnClickListener {
    /**
     * The branch casts owner and data to the types its type code expects. A wrong pair throws
     * ClassCastException only when clicked. Codes outside 0–12 fall to the else branch, which
     * expects GameWelfareViewHolder and GameWelfareVo.
     */
    override fun onClick(v: View) {
        val view = v
        when (type) {
            // Type 0 opens the blind box task's vipUrl in WebActivity and then dismisses the
            // activity's popupWindow.
            0 -> { val activity = owner as BlindBoxTaskDetailsActivity; val vip = data as BlindBoxTaskEntity
                // Every branch except type 2 first passes the view to VdsAgent.lambdaOnClick and
                // only then does its own work.
                VdsAgent.lambdaOnClick(view)
            WebActivity.start(activity, vip.vipUrl)
            activity.popupWindow.dismiss()
            }
            // Type 1 hands the chosen bank to the holder's onItemClick callback; this listener
            // does nothing else with it.
            1 -> { val holder = owner as PlatformBalanceBankViewHolder; val bank = data as PlatformBalanceBankResult
                VdsAgent.lambdaOnClick(view)
            holder.onItemClick.invoke(bank)
            }
            // Type 2 reverses the pair: owner is the list of gift codes and data is the holder.
            // The copying is left to copyAvailableCodes. The list cast is unchecked, so a list
            // with the wrong element type only fails later, when an element is read.
            2 -> { @Suppress("UNCHECKED_CAST") val availableCodes = owner as List<JoinRebateInfoResult.DataBean.SendMsgDataBean.GiftCodeDataBean>; val holder = data as WelfareGiftCodeCopyViewHolder
                WelfareGiftCodeCopyViewHolder.copyAvailableCodes(availableCodes, holder, view)
            }
            3 -> { val viewHolder = owner as GameClassifyRankViewHolder; val item = data as GameDetailBean.RankingVo
                VdsAgent.lambdaOnClick(view)
            // Type 3 opens the ranking entry's link with the context of the holder's root view.
            val context = viewHolder.binding.root.context
            GameNavigator.openLink(
                context = context,
                linkType = item.linkType,
                jumpUrl = item.jumpUrl,
            )
            }
            4 -> { val holder = owner as GameInfoRecommendViewHolder; val item = data as GameDetailRecommendBean
                VdsAgent.lambdaOnClick(view)
            // The source pairs the first-level source read from the holder's root view with the
            // fixed section label "相关推荐".
            val gameSource = GameSource.Page.GameDetail
                .build(
                    holder.binding.root.getGameSourceFirst(),
                    "相关推荐"
                )

            // Platform id 0 is always passed here, whatever the recommended item holds.
            GameNavigator.openGameDetail(holder.binding.root.context, item.classifygameId, platformId = 0, source = gameSource)

            // 点击埋点
            mapOf(
                "gameClassify_ID" to holder.gameData?.classifygameId,
                "gameClassify_name" to holder.gameData?.realGamename,
                "superior_source" to holder.gameActivity?.gameSource?.page,
                "source_detail" to holder.gameActivity?.gameSource?.trackSource
            ).trackViewClick("detail_gameRecommend_click")
            }
            5 -> { val holder = owner as RecentPlayViewHolder; val item = data as SearchRecentPlayBean
                VdsAgent.lambdaOnClick(view)
            // Unlike the home and detail sources, the search source is built from a single fixed
            // label.
            val gameSource = GameSource.Page.Search.build("游戏下载/充值")
            GameNavigator.openGameDetail(
                context = holder.binding.root.context,
                gameId = item.classifygameId,
                platformId = 0,
                source = gameSource
            )

            mapOf<String, Any?>(
                "gameClassify_ID" to item.classifygameId,
                "gameClassify_name" to item.classifyGame
            ).trackViewClick("search_downloadAndRecharge_click")
            }
            // Type 6 opens the gift detail page first and reports the click after that.
            6 -> { val viewHolder = owner as GiftViewHolder; val gift = data as GameGiftBean
                VdsAgent.lambdaOnClick(view)
            val binding = viewHolder.binding

            GameNavigator.openGiftDetail(context = binding.root.context, giftId = gift.id)

            // 点击埋点
            val activity = binding.root.context as? GameGiftActivity
            val map = mapOf<String, Any?>(
                "game_gift_type" to gift.giftType,
                "Buff_is_vip_gift" to if (gift.isVipGift) 1 else 2,
                "Buff_gift_bag_id" to gift.id,
                "Buff_game_id" to (activity?.gameId ?: 0),
                "Buff_game_name" to (activity?.gameName ?: "")
            )

            map.trackViewClick("gameDetails_gift_inGiftDetails_click")
            }
            7 -> { val adapter = owner as ClassifyTagsAdapter; val tag = data as ClassifyTagsBean
                VdsAgent.lambdaOnClick(view)
            // Type 7 forwards the tag to the adapter's nullable listener. If no listener is set,
            // the click has no effect beyond the VdsAgent call.
            adapter.onItemClickListener?.invoke(tag)
            }
            8 -> { val viewHolder = owner as HomeGameListViewHolder; val item = data as HomeCardBean
                VdsAgent.lambdaOnClick(view)
            // The home source is made from the first-level source of the root view and the
            // second-level source of the rvGame list.
            val gameSource = GameSource.Page.Home
                .build(
                    viewHolder.binding.root.getGameSourceFirst(),
                    viewHolder.binding.rvGame.getGameSourceSecond(),
                )
            GameNavigator.openLink(
                context = viewHolder.binding.root.context,
                linkType = item.linkType,
                jumpUrl = item.jumpurl,
                subjectType = item.subjectType,
                source = gameSource
            )

            // The banner event sends fixed subjectType 1 and modularType 4, no matter which
            // item.subjectType was passed to openLink above. It reads the first-level source from
            // the clicked view, not from the root view.
            DownloadTracker.trackBannerClick(
                classifygameId = item.keyId,
                sourceFirst = view.getGameSourceFirst(),
                subjectType = 1,
                modularType = 4,
                bannerTitle = item.title,
                bannerJumpType = item.linkType,
                bannerJumpValue = item.jumpurl
            )
            }
            9 -> { val viewHolder = owner as DiscountViewHolder; val item = data as DownloadTaskEntity
                VdsAgent.lambdaOnClick(view)
            // A new download OnClickListener is built for each click from item.copy() and run at
            // once with the same view, so the download action is handled there and not here.
            OnClickListener(viewHolder.binding.root.context, item.copy()).onClick(view)

            // moduleId is the mapper's code for the item's status; when the mapper returns null, 0
            // is sent.
            DownloadTracker.trackDownloadClick(
                moduleId = HomeCardTypeMapper.mapToTypeCode(item.status) ?: 0, gameId = item.classifygameId, gameName = item.realGamename,
                platformId = item.platformId, source = DownloadSource.home(
                    firstTitle = viewHolder.binding.root.getGameSourceFirst(),
                    secondTitle = viewHolder.binding.root.getGameSourceSecond(),
                ).source
            )
            }
            10 -> { val holder = owner as HomeRankDetailsViewHolder; val item = data as DownloadTaskEntity
                VdsAgent.lambdaOnClick(view)
            // Type 10 matches type 9 except that it takes the context from holder.context and
            // builds a homeRank source, where the holder's second-level title becomes the third
            // title.
            OnClickListener(holder.context, item.copy()).onClick(view)

            DownloadTracker.trackDownloadClick(
                moduleId = HomeCardTypeMapper.mapToTypeCode(item.status) ?: 0, gameId = item.classifygameId, gameName = item.realGamename,
                platformId = item.platformId, source = DownloadSource.homeRank(
                    thirdTitle = holder.binding.root.getGameSourceSecond()
                ).source
            )
            }
            11 -> { val viewHolder = owner as UserVoucherViewHolder; val item = data as UserVoucherBean
                VdsAgent.lambdaOnClick(view)
            // couponType 0 goes to the view model. Type 1 opens the recharge route with sourceType
            // 8 and the ids packed in a RechargeParams parcelable. Type 2 opens game detail. Any
            // other value does nothing after the VdsAgent call.
            when (item.couponType) {
                0 -> {
                    viewHolder.viewModel.onVoucherClick(item)
                }

                1 -> {
                    val recharge = RechargeParams(
                        pfgameId = item.pfgameId,
                        platformId = item.platformId
                    )
                    ARouter.getInstance().build(
                        "/common_compat/recharge"
                    ).withInt(
                        "sourceType",
                        8
                    ).withParcelable("params", recharge).navigation(viewHolder.context)
                }

                2 -> {
                    // When pfgameId is 0, the main screen is opened first, and the game detail is
                    // opened after it in both cases.
                    if (item.pfgameId == 0) {
                        ARouter.getInstance().build("/main_compat/main").navigation(viewHolder.context)
                    }

                    GameNavigator.openGameDetail(
                        context = viewHolder.context,
                        gameId = item.classifygameId,
                        platformId = item.platformId,
                        source = GameSource.Page.My.build("我的信息", "优惠券"),
                    )
                }
            }
            }
            12 -> { val dialog = owner as GuideStepDialog; val my = data as GuideStep.My
                VdsAgent.lambdaOnClick(view)
            // The guide has two steps: a click on Game moves to Info, and a click on Info closes
            // the dialog. Any other My value leaves the dialog as it is, yet the empty event below
            // is sent every time.
            if (my == GuideStep.My.Game) {
                dialog.showStep(GuideStep.My.Info)
            } else if (my == GuideStep.My.Info) {
                dialog.dismiss()
            }

            mapOf<String, Any?>().trackViewClick("mine_guide_myGame")
            }
            else -> { val viewHolder = owner as GameWelfareViewHolder; val item = data as UserInstalledGameBean.GameWelfareVo
                // Any type code not matched above opens the welfare detail route, with the game
                // and welfare ids passed as int extras.
                VdsAgent.lambdaOnClick(view)
            ARouter.getInstance()
                .build("/welfare_compat/detail")
                .withInt("classifygameId", item.classifygameId)
                .withInt("welfareId", item.welfareId)
                .navigation(viewHolder.binding.root.context)
            }
        }
    }
}

// Sends the map as a GrowingIO event; entries that cannot be put are skipped.
private fun Map<String, Any?>.trackViewClick(event: String) {
    val instance = AbstractGrowingIO.getInstance()
    val json = JSONObject()
    for ((key, value) in this) {
        try {
            // Each entry is put on its own, so one failing value, such as a non-finite double, is
            // skipped without losing the rest. A null value removes the key, so it is left out
            // rather than sent as null.
            json.put(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // The event is sent even when the map is empty, as with the guide click, which tracks an empty
    // JSON object.
    instance.track(event, json)
}
