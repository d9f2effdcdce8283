/*
 * Binds paged game rows for a classify page, where each item pairs a ClassifyGameBean with a
 * download task entity. The diff callback treats two items as the same row when their
 * classifygameId matches. A full bind fills in the sort badge, the game info, the discount label
 * and button style, and the row click. It then sets the download state through the view holder. A
 * bind that carries payloads refreshes only that download state.
 */
package com.dalsalor.home_component.ui.fragment.classify_details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.buff.app.view.download.DownloadProgressButton
import com.dalsalor.common_component.extension.getDrawableById
import com.dalsalor.common_component.extension.isValidRate
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.extension.setLabelData
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.widgets.DownloadButtonStyle
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.common_component.widgets.text_view.GameDiscountView
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.ClassifyGameBean
import com.dalsalor.home_component.R

import rankutils.ToastUtils

import homebinding.ItemClassifySortGameInfoLayoutBinding

/**
 * 分类页 - 游戏适配器
 */
class ClassifyDetailsAdapter : BasePagingAdapter<DownloadEntityOwner<ClassifyGameBean>, RecyclerView.ViewHolder>(
    itemCallback =  DiffItemCallback { oldItem, newItem ->
        oldItem.bean.classifygameId == newItem.bean.classifygameId
    },
) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ClassifyDetailsViewHolder.
        viewHolder as ClassifyDetailsViewHolder
        // When getItem returns null, nothing is bound and the row keeps whatever it last showed.
        getItem(position)?.let { item ->
            val bean = item.bean
            // 排序
            bean.localPosition.let { index ->
                ToastUtils.showSortPosition(
                    position = index,
                    backgroundHighlightView = viewHolder.binding.flGameBg,
                    firstPlaceView = viewHolder.binding.ivGameSortNum,
                    numberTextView = viewHolder.binding.tvGameSortNum,
                    highlightColor = getDrawableById(R.color.white)
                )
            }

            // 游戏信息
            with(viewHolder.includeGameInfoBinding) {
                // The views are recycled, so every field is set on each bind, including hidden
                // ones, so that no data from a previous game stays visible.
                ivGameLogo.loadPlaceholderImage(bean.gameicon)
                tvGameName.setGameName(bean.realGamename, bean.suffixGamename)
                lvGameTabs.setLabelData(bean.activityTagList) { it.activityTagName }
                // Only the first tag is shown. getOrNull gives null for an empty list, and the
                // view is hidden in that case.
                tvGameCentreFirst.isVisible = bean.tagList.isNotEmpty()
                tvGameCentreFirst.text = bean.tagList.getOrNull(0)
                tvGameCentreSecond.isVisible = bean.openServerTimeStr.isNotEmpty()
                tvGameCentreSecond.text = bean.openServerTimeStr
                // Always shown because the view holder puts the discount and download button views
                // inside this container.
                flRightExtend.isVisible = true
            }

            // 按钮
            with(viewHolder.actionBinding) {
                (tvDiscount as GameDiscountView).setNumberText(bean.discount * 10)
                // The number is multiplied by 10 before display, so 0.8 becomes 8. The label is
                // shown only when isValidRate accepts the raw discount.
                tvDiscount.isVisible = bean.discount.isValidRate()
                (downloadButton as DownloadProgressButton).setOnCustomStyle(DownloadButtonStyle())
            }

            // 事件
            val listener = ClickDispatcher(viewHolder, 9, bean)
            // A new listener is built on each bind and replaces the old one, so a click always
            // carries the bean currently shown.
            viewHolder.binding.root.setOnClickListener(listener)

            // Download state is set last, the same step the payload bind repeats on its own.
            viewHolder.bindDownloadEntity(item.entity)
        }
    }
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemClassifySortGameInfoLayoutBinding
            .inflate(LayoutInflater.from(group.context), group, false)
        // ClassifyDetailsViewHolder adds the download button views to this binding once, so they
        // are not inflated again on each bind.
        return ClassifyDetailsViewHolder(binding = binding)
    }

    // Any non-empty payload list is treated as a download-state update. Only the button is
    // rebound, which skips reloading the icon and the text.
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        viewHolder as ClassifyDetailsViewHolder
        getItem(position)?.let { item ->
            if (payloads.isNotEmpty()) {
                viewHolder.bindDownloadEntity(item.entity)
            } else {
                // Empty payloads go to the superclass implementation for the regular bind path.
                super.onBindViewHolder(viewHolder, position, payloads)
            }
        }
    }
}
