/*
 * Fills the footer's gift, voucher and welfare blocks on the game detail screen. It shows each
 * count and makes each block open its list screen through ARouter for the current game id. Views
 * are found under the footer root on first use, and the hosting GameDetailActivity and its
 * GameDetailViewModel state are resolved lazily from the binding root's context. updateUI can be
 * called repeatedly; each call rewrites the texts and replaces the click listeners.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.data_component.data.GameDetailWelfareNumBean
import app.binding.GameDetailBinding
import binding.GameWelfareHolder
import app.util2.CompatUtils
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel

class GameDetailWelfareBindingHelper(dataBinding: GameDetailBinding) {

    //<editor-fold desc="View Binding">
    private val gameDetailActivity: Lazy<GameDetailActivity?> = lazy {
        // Null when the root's context is not a GameDetailActivity itself, for example a wrapped
        // context; updateUI then returns before setting click listeners.
        dataBinding.root.context as? GameDetailActivity
    }

    fun getGameDetailActivity() = gameDetailActivity.value

    /**
     * Read once on first access, so later changes to gameDetailState are not seen through
     * getGameDetailBean.
     */
    private val gameDetailBean: Lazy<GameDetailBean?> = lazy {
        gameDetailActivity.value?.let {
            ViewModelProvider(it).get(GameDetailViewModel::class.java).gameDetailState?.value
        }
    }

    fun getGameDetailBean() = gameDetailBean.value

    /**
     * Searches only under the footer root. All nine views must exist, and the three title
     * TextViews are checked but not kept in the holder.
     */
    private val gameWelfareBinding: Lazy<GameWelfareHolder> = lazy {
        dataBinding.footer.root.let {
            // every view of the welfare block is required; the id of the first missing one is reported
            var id = R.id.layout_game_gift
            val giftLayout = CompatUtils.findViewByIdRecursive(id, it) as FrameLayout?
            if (giftLayout != null) {
                id = R.id.layout_game_voucher
                val voucherLayout = CompatUtils.findViewByIdRecursive(id, it) as FrameLayout?
                if (voucherLayout != null) {
                    id = R.id.layout_game_welfare
                    val welfareLayout = CompatUtils.findViewByIdRecursive(id, it) as FrameLayout?
                    if (welfareLayout != null) {
                        id = R.id.tv_game_gift
                        if ((CompatUtils.findViewByIdRecursive(id, it) as TextView?) != null) {
                            id = R.id.tv_game_gift_value
                            val giftValue = CompatUtils.findViewByIdRecursive(id, it) as TextView?
                            if (giftValue != null) {
                                id = R.id.tv_game_voucher
                                if ((CompatUtils.findViewByIdRecursive(id, it) as TextView?) != null) {
                                    id = R.id.tv_game_voucher_value
                                    val voucherValue = CompatUtils.findViewByIdRecursive(id, it) as TextView?
                                    if (voucherValue != null) {
                                        id = R.id.tv_game_welfare
                                        if ((CompatUtils.findViewByIdRecursive(id, it) as TextView?) != null) {
                                            id = R.id.tv_game_welfare_value
                                            val welfareValue = CompatUtils.findViewByIdRecursive(id, it) as TextView?
                                            if (welfareValue != null) {
                                                return@lazy GameWelfareHolder(
                                                    it,
                                                    giftLayout,
                                                    voucherLayout,
                                                    welfareLayout,
                                                    giftValue,
                                                    voucherValue,
                                                    welfareValue
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(id))
        }
    }

    fun getWelfareBinding() = gameWelfareBinding.value
    //</editor-fold>

    
    /**
     * 显示礼包、代金券与福利数量；点击进入对应列表
     */
    fun updateUI(welfareNum: GameDetailWelfareNumBean) {
        // The counts are written before the game id check, so they show even when no activity or
        // id is available.
        val holder = getWelfareBinding()
        holder.tvGameGiftValue.text = welfareNum.giftNum.toString()
        holder.tvGameVoucherValue.text = welfareNum.voucherNum.toString()
        holder.tvGameWelfareValue.text = welfareNum.welfareNum.toString()
        // Without an activity or game id the method returns here, leaving any click listeners from
        // an earlier call in place.
        val gameId = getGameDetailActivity()?.viewModel?.gameId ?: return
        // The game name is read when the gift block is clicked, not now, so it reflects the view
        // model's latest detail and may be null.
        holder.layoutGameGift.setOnClickListener {
            ARouter.getInstance().build("/gift/game_gift_list").withInt("gameId", gameId)
                .withString("gameName", getGameDetailActivity()?.viewModel?.gameDetail?.value?.realGamename).navigation(it.context)
        }
        holder.layoutGameVoucher.setOnClickListener {
            ARouter.getInstance().build("/voucher_compat/game_voucher").withInt("gameId", gameId).navigation(it.context)
        }
        holder.layoutGameWelfare.setOnClickListener {
            // The welfare screen takes the id under key_game_id, unlike the gameId key used by the
            // gift and voucher routes.
            ARouter.getInstance().build("/welfare_compat/game_welfare").withInt("key_game_id", gameId).navigation(it.context)
        }
    }
}
