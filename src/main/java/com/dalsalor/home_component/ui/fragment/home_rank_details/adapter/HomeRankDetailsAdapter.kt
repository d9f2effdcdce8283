/*
 * Binds a paging list of rank-detail game entries into row views, where each entry is paired with
 * its download task. Rows are matched by classifygameId for diffing. A full bind fills in the game
 * info, discount, rank badge and row click, and then the download button. A bind with payloads
 * refreshes only the download button and leaves the rest of the row as drawn. The view holder
 * places the button layout in flRightExtend, so this adapter makes that container visible.
 */
package com.dalsalor.home_component.ui.fragment.home_rank_details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dalsalor.common_component.extension.getDrawableById
import com.dalsalor.common_component.extension.isValidRate
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.extension.setLabelData
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.widgets.DownloadButtonStyle
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.HomeRankDetailsBean
import com.dalsalor.home_component.R
import homebinding.ItemClassifySortGameInfoLayoutBinding as ItemBinding
import rankutils.ToastUtils

/**
 * Two entries count as the same item when their classifygameId values are equal.
 */
class HomeRankDetailsAdapter :
    BasePagingAdapter<DownloadEntityOwner<HomeRankDetailsBean>, HomeRankDetailsViewHolder>(
        itemCallback = DiffItemCallback { newBean, oldBean ->
            newBean.bean.classifygameId == oldBean.bean.classifygameId
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeRankDetailsViewHolder {
        return HomeRankDetailsViewHolder(
            binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HomeRankDetailsViewHolder, position: Int) {
        // A null item leaves the row unbound.
        val owner = getItem(position) ?: return
        val bean = owner.bean

        holder.gameBinding.run {
            ivGameLogo.loadPlaceholderImage(bean.gameicon)
            tvGameName.setGameName(bean.realGamename,bean.suffixGamename)
            tvGameCentreFirst.isVisible = bean.tagList.isNotEmpty()
            // getOrNull gives null for an empty tag list instead of throwing, and the view is
            // hidden in that case.
            tvGameCentreFirst.text = bean.tagList.getOrNull(0)
            tvGameCentreSecond.isVisible = bean.openServerTimeStr.isNotEmpty()
            tvGameCentreSecond.text = bean.openServerTimeStr
            lvGameTabs.setLabelData(
                list = bean.activityTagList,
                labelName = { it.activityTagName }
            )
            flRightExtend.isVisible = true
        }

        holder.actionBinding.run {
            tvDiscount.isVisible = bean.discount.isValidRate()
            // Passes the discount times ten, so 0.8 gives 8.0; visibility depends only on
            // isValidRate.
            tvDiscount.setNumberText(bean.discount * 10f)
        }

        holder.binding.run{
            root.setOnClickListener(ActivityClickListener(holder, 9, bean))
            val localPosition = bean.localPosition
            ToastUtils.showSortPosition(localPosition,flGameBg,ivGameSortNum,tvGameSortNum,getDrawableById(R.drawable.shape_round_16_white))
        }

        // The custom style is set before bindDownloadEntity sets the download status.
        holder.actionBinding.downloadButton.setOnCustomStyle(DownloadButtonStyle())
        holder.bindDownloadEntity(owner.entity)
    }

    override fun onBindViewHolder(
        holder: HomeRankDetailsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val owner = getItem(position) ?: return
        // Any non-empty payload, whatever it holds, only refreshes the download button; an empty
        // list goes to the superclass.
        if (payloads.isNotEmpty()) {
            holder.bindDownloadEntity(downloadEntity = owner.entity)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
