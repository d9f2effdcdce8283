/*
 * Binds paged reservable-game items into list rows that show an icon, a name, reserve labels, a
 * short description, a discount, up to three preview images and a download button. A bind with
 * payloads refreshes only the download button through the view holder. A full bind fills every
 * view, sets a ReserveItemClickListener on the row root, and ends with the same download-button
 * bind.
 */
package com.dalsalor.home_component.ui.fragment.classify_reserve.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.dalsalor.common_component.extension.getDrawableById
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.isValidRate
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.extension.setLabelData
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.widgets.DownloadButtonStyle
import com.dalsalor.buff.app.view.download.DownloadProgressButton
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.ClassifyReserveGameBean
import com.dalsalor.home_component.R
import v5.ItemClassifyReserveLayoutBinding
import compat.ContextCompatHelper

/**
 * The lambda given to DiffItemCallback matches items by classifygameId alone.
 */
internal class ClassifyReserveAdapter :
    BasePagingAdapter<DownloadEntityOwner<ClassifyReserveGameBean>, ReserveViewHolder>(
        itemCallback = DiffItemCallback { newBean, oldBean ->
            newBean.bean.classifygameId == oldBean.bean.classifygameId
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReserveViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemClassifyReserveLayoutBinding.inflate(inflater, parent, false)
        return ReserveViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ReserveViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Null items, such as paging placeholders, are skipped, so the row keeps whatever it
        // showed before.
        val item = getItem(position) ?: return
        // A non-empty payload list means a partial update: only the download state is rebound, and
        // the rest of the row keeps its earlier bind. Empty payloads fall to the superclass for a
        // full bind.
        if (payloads.isNotEmpty()) {
            holder.bindDownloadEntity(item.entity)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ReserveViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val bean = item.bean
        val gameInfoBinding = holder.gameInfoBinding
        gameInfoBinding.ivGameLogo.loadPlaceholderImage(bean.gameicon)
        gameInfoBinding.tvGameName.setGameName(bean.realGamename, bean.suffixGamename)
        // Empty strings are dropped, so the list has zero, one or two entries. If reserveStartMsg
        // is empty, reserveNum moves to index 0.
        val labels = listOf(
            bean.reserveStartMsg,
            bean.reserveNum
        ).filter { it.isNotEmpty() }
        val labelsView = gameInfoBinding.lvGameTabs
        labelsView.setLabelBackgroundDrawable(getDrawableById(R.drawable.background_game_label_tab_reserve_type))
        labelsView.setLabelTextColor(
            ContextCompatHelper.getColor(
                holder.context,
                R.color.theme_game_label_tab_reserve_color
            )
        )
        // Only the start-message label is enabled. For example, labels ["msg", "120"] enable index
        // 0 only, while ["120"] alone enables none, because reserveStartMsg is empty in that case.
        labelsView.setLabelData(
            list = labels,
            labelEnable = { _, index -> bean.reserveStartMsg.isNotEmpty() && index == 0 },
            labelName = { it }
        )

        val descFlag = bean.shortdesc.isNotEmpty()
        gameInfoBinding.tvGameCentreFirst.isVisible = descFlag
        gameInfoBinding.tvGameCentreFirst.text = bean.shortdesc
        // The second centre line is always hidden. The right extend frame is always shown because
        // the view holder inflates the download button into it.
        gameInfoBinding.tvGameCentreSecond.isVisible = false
        gameInfoBinding.flRightExtend.isVisible = true

        val actionBinding = holder.actionBinding
        actionBinding.tvDiscount.isVisible = bean.discount.isValidRate()
        // The text is set to ten times the discount even when the discount view is hidden.
        actionBinding.tvDiscount.setNumberText(bean.discount * 10)

        val imgList = bean.imgList
        val binding = holder.binding
        val groupIcon: Group = binding.groupIcon
        groupIcon.isVisible = imgList.isNotEmpty()

        // A missing image position still loads an empty string instead of being skipped, so all
        // three image views are reloaded on every bind.
        binding.ivImage1.loadImage(imgList.getOrNull(0) ?: "", radius = 10.intDpToPx)
        binding.ivImage2.loadImage(imgList.getOrNull(1) ?: "", radius = 10.intDpToPx)
        binding.ivImage3.loadImage(imgList.getOrNull(2) ?: "", radius = 10.intDpToPx)

        val downloadButton: DownloadProgressButton = actionBinding.downloadButton
        downloadButton.setOnCustomStyle(DownloadButtonStyle())

        // A new listener is created on each bind and captures this item's bean, so a recycled row
        // opens the link of the item it currently shows.
        binding.root.setOnClickListener(ReserveItemClickListener(binding.root, holder, bean))

        holder.bindDownloadEntity(item.entity)
    }
}
