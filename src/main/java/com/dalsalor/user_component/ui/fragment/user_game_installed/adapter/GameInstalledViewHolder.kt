/*
 * Binds one installed game's row, which holds two nested vertical lists: welfare items through
 * GameWelfareAdapter and gifts through GameGiftAdapter. The holder owns both adapters and fills
 * them with submitList. The update methods choose which headers, lists and footers are visible,
 * and the bind methods fill the lists and footers from the owner item's expand flags. Footer
 * clicks don't change state here but report the requested state upward, so the footer label and
 * arrow only change once the matching bind method runs again with an updated item.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GameItemBinding
import app.binding2.GiftFooterBinding
import app.binding2.GiftHeaderBinding
import app.binding2.WelfareBaseBinding
import app.binding2.WelfareFooterBinding
import app.binding2.WelfareHeaderBinding
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.data_component.bean.UserInstalledBeanOwner
import com.dalsalor.data_component.data.GameGiftBean
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.user_component.R

/**
 * One installed game row. Welfare and gift sections show at most 3 rows until expanded; expand
 * callbacks get the game id and the state the click asks for.
 */
class GameInstalledViewHolder(
    val binding: WelfareBaseBinding,
    val onWelfareExpandChanged: (gameId: Int, isExpand: Boolean) -> Unit,
    val onGiftExpandChanged: (gameId: Int, isExpand: Boolean) -> Unit,
    val openH5Game: (bean: UserInstalledGameBean) -> Unit,
    val onGameUninstall: (bean: UserInstalledGameBean) -> Unit,
    val onGameRemove: (bean: UserInstalledGameBean) -> Unit,
    private val receiveGift: (GameGiftBean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Further bindings over the same root, created on first use, reach the game, header and footer
     * views.
     */
    val gameBinding by lazy { GameItemBinding.bind(binding.root) }

    val welfareHeaderBinding by lazy { WelfareHeaderBinding.bind(binding.root) }
    val welfareFooterBinding by lazy { WelfareFooterBinding.bind(binding.root) }
    val giftHeaderBinding by lazy { GiftHeaderBinding.bind(binding.root) }
    private val giftFooterBinding by lazy { GiftFooterBinding.bind(binding.root) }

    private val welfareAdapter = GameWelfareAdapter()
    private val giftAdapter = GameGiftAdapter(receiveGift)

    /**
     * Item animators are removed so that resubmitting a list on expand or collapse swaps rows
     * without animation.
     */
    init {
        binding.welfareList.apply {
            layoutManager = createVerticalLayoutManager()
            adapter = welfareAdapter
            itemAnimator = null
        }
        binding.giftList.apply {
            layoutManager = createVerticalLayoutManager()
            adapter = giftAdapter
            itemAnimator = null
        }
    }

    fun bindGifts(item: UserInstalledBeanOwner) {
        // When collapsed this shows up to 3 gifts, and take returns all of them if there are
        // fewer. When expanded it shows the whole list, or 0 when the list is absent.
        val size = if (item.giftExpanded) {
            item.bean.mineGameGiftListVo?.mineGameGiftVoList?.size ?: 0
        } else 3
        // 礼包附带所属游戏的 id 与名称
        val giftList =
            item.bean.mineGameGiftListVo
                ?.mineGameGiftVoList
                ?.take(size)
                ?.map {
                    it.copy(
                        classify = item.bean.classifygameId,
                        gameName = item.bean.realGamename,
                    )
                }
        // If mineGameGiftListVo or its list is null, null is submitted and the gift list empties.
        giftAdapter.submitList(giftList)
        // The arrow sits at 270 degrees when expanded and 90 when collapsed, and the footer text
        // switches the same way.
        giftFooterBinding.arrowIcon.rotation = if (item.giftExpanded) 270f else 90f
        giftFooterBinding.title.text = if (item.giftExpanded) "收起礼包" else "更多礼包"
        giftFooterBinding.layout.setOnClickListener {
            onGiftExpandChanged(item.bean.classifygameId, !item.giftExpanded)
        }
    }

    fun bindWelfares(item: UserInstalledBeanOwner) {
        if (item.welfareExpanded) {
            welfareAdapter.submitList(item.bean.gameWelfareVoList)
        } else {
            // take(3) keeps a shorter list whole, so 2 welfares stay 2.
            welfareAdapter.submitList(item.bean.gameWelfareVoList.take(3))
        }
        welfareFooterBinding.arrowImage.rotation = if (item.welfareExpanded) 270f else 90f
        welfareFooterBinding.titleText.text = if (item.welfareExpanded) "收起福利" else "更多福利"
        welfareFooterBinding.footerLayout.setOnClickListener {
            onWelfareExpandChanged(item.bean.classifygameId, !item.welfareExpanded)
        }
    }

    /**
     * 更新游戏礼包部分
     * @param giftCountNoReceived 未领取礼包数量
     * @param giftList 礼包列表
     */
    fun updateGiftSection(giftCountNoReceived: Int, giftList: List<GameGiftBean>) {
        val giftListIsNotEmpty = giftList.isNotEmpty()
        val giftFooterVisible = giftList.isNotEmpty()
        // The expand footer shows only above 3 gifts: 4 gifts show it, 3 don't.
        val giftSize = giftList.size > 3
        giftHeaderBinding.group.isVisible = giftListIsNotEmpty
        binding.giftList.isVisible = giftFooterVisible
        giftFooterBinding.group.isVisible = giftSize
        // With no gifts, the visibilities are still set but availableText keeps its old text.
        if (!giftFooterVisible) return
        if (giftCountNoReceived > 0) {
            val numColor = ContextCompat.getColor(binding.root.context, R.color.color_fb5449)
            val textContent = "（${giftCountNoReceived}个待领取）"
            val spannableString = SpannableStringBuilder(textContent)
            // The full-width bracket sits at index 0, so the count runs from 1 to its digit length
            // plus 1. For example, 12 colors indices 1 up to 3, which are the two digits.
            val endIndex = giftCountNoReceived.toString().length + 1
            spannableString.setSpan(
                ForegroundColorSpan(numColor),
                1,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            giftHeaderBinding.availableText.text = spannableString
        } else {
            // A count of zero or less clears the text.
            giftHeaderBinding.availableText.text = ""
        }
    }

    /**
     * 更新游戏福利部分
     * @param welferList 游戏福利
     * @param isWelfareExpanded 是否展开全部福利
     */
    fun updateWelfareSection(welferList: List<UserInstalledGameBean.GameWelfareVo>, isWelfareExpanded: Boolean) {
        val welferListIsNotEmpty = welferList.isNotEmpty()
        val welferFooterVisible = welferList.isNotEmpty()
        val welferSize = welferList.size > 3
        welfareHeaderBinding.headerGroup.isVisible = welferFooterVisible
        binding.welfareList.isVisible = welferListIsNotEmpty
        welfareFooterBinding.footerGroup.isVisible = welferSize

        if (!welferListIsNotEmpty) return
        // The height is 54dp only when there are more than 3 welfares and the list is expanded,
        // and 42dp otherwise. The footer is hidden at 3 or fewer, so only the expanded case
        // changes its visible height.
        val height = if (welferSize && isWelfareExpanded)
            54.intDpToPx
        else
            42.intDpToPx
        // Cloning the current constraintLayout keeps its other constraints when the set is applied
        // back.
        ConstraintSet().also { set ->
            val layout = binding.constraintLayout
            set.clone(layout)
            set.constrainHeight(welfareFooterBinding.footerLayout.id, height)
            set.applyTo(layout)
        }
    }
}
