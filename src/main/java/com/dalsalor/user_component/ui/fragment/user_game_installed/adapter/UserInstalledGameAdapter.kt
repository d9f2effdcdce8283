/*
 * Binds paged UserInstalledBeanOwner items into installed-game rows. A full bind wires the click
 * listeners and fills the game header, then shows or hides the recharge, play, removed and
 * discount views according to the shelf state. It then sizes the welfare list and hands welfare
 * and gift content to the holder. A Boolean payload rebinds only the welfares (true) or only the
 * gifts (false). defaultWelfareListHeight is shared by every holder, so a recycled row that had a
 * fixed height can be restored.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.dalsalor.common.click.ClickHandler
import com.dalsalor.common_component.extension.formatFloatWithDecimal
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.isValidRate
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.compat_component.mvp.ui.dialog.CompatClickListener
import com.dalsalor.data_component.bean.UserInstalledBeanOwner
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.enums.GameType
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailClickHandler
import com.growingio.android.sdk.autoburry.VdsAgent

import androidx.databinding.DataBindingUtil
import app.binding2.WelfareBaseBinding
import com.dalsalor.user_component.R
import app.installed.UserInstalledDiffCallback

/**
 * The constructor lambdas go to each holder under other names. For example, onOpenGameFileAction
 * becomes onGameUninstall, which GameLongClickListener offers only for non-H5 games, and
 * onDeleteAction becomes onGameRemove.
 */
class UserInstalledGameAdapter(
    private val onOpenGameAction: (UserInstalledGameBean) -> Unit,
    private val onOpenGameFileAction: (UserInstalledGameBean) -> Unit,
    private val onDeleteAction: (UserInstalledGameBean) -> Unit,
    private val onItemGiftAction: (GameGiftBean) -> Unit,
    private val onGameExpandAction: (gameId: Int, isExpand: Boolean) -> Unit,
    private val onGiftExpandAction: (gameId: Int, isExpand: Boolean) -> Unit,
) : BasePagingAdapter<UserInstalledBeanOwner, GameInstalledViewHolder>(
    itemCallback = UserInstalledDiffCallback()
) {
    // Height of the welfare list as inflated, read before any bind changes it.
    private var defaultWelfareListHeight: Int? = null

    override fun onBindViewHolder(
        holder: GameInstalledViewHolder,
        position: Int
    ) {
        // If getItem returns null, the row keeps whatever it showed from its previous bind.
        val data = getItem(position) ?: return
        val bean = data.bean
        // Listeners are reset on every bind because holders are recycled; each one captures this
        // bean or holder, so a stale listener would act on a previous item.
        holder.binding.root.setOnClickListener(CompatClickListener(13, bean))
        holder.binding.root.setOnLongClickListener(GameLongClickListener(bean, holder))
        holder.gameBinding.tvPlayDirectly.setOnClickListener(ClickDispatcher(holder, 15, bean))
        holder.gameBinding.tvRecharge.setOnClickListener(ClickHandler(bean, 11, holder))
        // The welfare header's 申请记录 opens the welfare applications (14), the gift header's 我的礼包 the user's gifts (10)
        holder.welfareHeaderBinding.headerLayout.setOnClickListener(CompatClickListener(14, holder))
        holder.giftHeaderBinding.layout.setOnClickListener(GameDetailClickHandler(10, holder))

        holder.gameBinding.gameIcon.loadPlaceholderImage(bean.gameicon)
        holder.gameBinding.tvGameName.setGameName(bean.realGamename, bean.suffixGamename)
        holder.gameBinding.gameSourceIcon.loadImage(bean.platformicon, radius = 2.intDpToPx)
        holder.gameBinding.tvGameSource.text = bean.platformname

        // Only isPullOff == 1 counts as taken off shelf; any other value is treated as on shelf.
        val isRemove = bean.isPullOff == 1
        val isH5 = bean.gameType == GameType.H5.type

        // Recharge button, play button and "removed" label depend on the shelf state
        holder.gameBinding.tvRecharge.setViewVisible(!isRemove)
        // Play directly appears only for H5 games that are still on shelf.
        holder.gameBinding.tvPlayDirectly.setViewVisible(isH5 && !isRemove)
        holder.gameBinding.tvRemovedShelves.setViewVisible(isRemove)

        // Requires isVipDis != 1 while the VIP badge below requires isVipDis == 1, so the two
        // discount badges never show together.
        val hasDiscount = bean.discount.isValidRate() && bean.isPullOff != 1 && bean.isVipDis != 1
        holder.gameBinding.groupDiscount.setViewVisible(hasDiscount)
        if (hasDiscount) {
            // The stored rate is multiplied by 10 before formatting, e.g. 0.65 becomes 6.5.
            holder.gameBinding.tvDiscount.text = (bean.discount * 10).formatFloatWithDecimal()
        }

        val isVipDiscount = bean.isPullOff != 1 && bean.isVipDis == 1
        holder.gameBinding.vipDiscount.layoutVipDiscount.setViewVisible(isVipDiscount)
        if (isVipDiscount) {
            // Uses the same scaling: a rate of 0.5 gives 5.0 before formatting, placed between 首充
            // and 折.
            val vipDiscount = "首充${(bean.discount * 10).formatFloatWithDecimal()}折"
            holder.gameBinding.vipDiscount.vipDiscountText.text = vipDiscount
            val layout = holder.gameBinding.vipDiscount.layoutVipDiscount
            // The listener is set only while the badge is visible; otherwise the layout is GONE,
            // so an older listener left on it cannot be clicked.
            layout.setOnClickListener(VipDiscountClickListener(layout, holder))
        }

        val gameGiftBeans = bean.mineGameGiftListVo?.mineGameGiftVoList ?: emptyList()
        val gameWelfareVoList = bean.gameWelfareVoList
        // A removed game shows empty, collapsed welfare and gift sections with zero available
        // gifts, whatever its lists or stored expanded state hold.
        if (data.bean.isPullOff == 1) {
            // emptyList<Nothing>() is a List<Nothing>, so it fits both sections' list parameters
            // whatever their element types.
            val emptyList = emptyList<Nothing>()
            holder.updateWelfareSection(emptyList, false)
            holder.updateGiftSection(0, emptyList)
        } else {
            holder.updateWelfareSection(gameWelfareVoList, data.welfareExpanded)
            holder.updateGiftSection(bean.mineGameGiftListVo?.availableGiftNum ?: 0, gameGiftBeans)
        }

        val binding = holder.binding
        // The first bound row supplies this value; later binds reuse it to undo a fixed height
        // left on a recycled view.
        val defaultListHeight = defaultWelfareListHeight
            ?: binding.welfareList.layoutParams.height.also { defaultWelfareListHeight = it }
        // More than three welfare entries: fix the height of the welfare list
        if (bean.isPullOff != 1 && bean.gameWelfareVoList.size > 3) {
            val giftList = bean.mineGameGiftListVo?.mineGameGiftVoList ?: emptyList()
            // 54 dp when the game also has gifts, 42 dp otherwise, converted to pixels.
            val height = (if (giftList.isNotEmpty()) 54 else 42).intDpToPx
            // clone copies the row's current constraints, so applyTo changes only the welfare
            // list's height and keeps every other constraint.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintLayout)
            constraintSet.constrainHeight(binding.welfareList.id, height)
            constraintSet.applyTo(binding.constraintLayout)
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintLayout)
            // Needed on every other bind, since a recycled row may still carry the fixed height
            // from an earlier item.
            constraintSet.constrainHeight(binding.welfareList.id, defaultListHeight)
            constraintSet.applyTo(binding.constraintLayout)
        }

        if (bean.isPullOff == 1) {
            // Removed games never show the bottom spacer.
            binding.spaceBottom.setViewVisible(false)
        } else {
            val giftList = bean.mineGameGiftListVo?.mineGameGiftVoList ?: emptyList()
            val welfareList = bean.gameWelfareVoList
            // An on-shelf game shows the spacer when it has at least one gift or welfare entry.
            binding.spaceBottom.setViewVisible(giftList.isNotEmpty() || welfareList.isNotEmpty())
        }

        // The full bind ends with the same two calls the payload path makes one at a time.
        holder.bindWelfares(data)
        holder.bindGifts(data)
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): GameInstalledViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        // Every row inflates item_user_installed_game and viewType is never read, so all rows
        // share one holder type.
        val binding = DataBindingUtil.inflate<WelfareBaseBinding>(layoutInflater, R.layout.item_user_installed_game, group, false)
        return GameInstalledViewHolder(
            binding = binding,
            onWelfareExpandChanged = onGameExpandAction,
            onGiftExpandChanged = onGiftExpandAction,
            openH5Game = onOpenGameAction,
            onGameUninstall = onOpenGameFileAction,
            onGameRemove = onDeleteAction,
            receiveGift = onItemGiftAction
        )
    }

    override fun onBindViewHolder(
        holder: GameInstalledViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The item is fetched before the payload check, so a null item skips even the partial
        // rebind.
        val data = getItem(position) ?: return
        // Only the first payload is examined; an empty list or a non-Boolean first payload yields
        // null and is handled by the superclass.
        val payLoad = payloads.firstOrNull() as? Boolean

        when (payLoad) {
            null -> {
                super.onBindViewHolder(holder, position, payloads)
            }

            is Boolean -> {
                // true rebinds only the welfare list and false only the gift list, so a change
                // notified with payload false leaves the welfare section as it is.
                if (payLoad) {
                    holder.bindWelfares(data)
                } else {
                    holder.bindGifts(data)
                }
            }
        }
    }

    /**
     * Maps true to VISIBLE and false to GONE, so hidden views take no space, and reports each
     * change to VdsAgent.
     */
    private fun View.setViewVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        this.visibility = visibility
        VdsAgent.onSetViewVisibility(this, visibility)
    }
}
