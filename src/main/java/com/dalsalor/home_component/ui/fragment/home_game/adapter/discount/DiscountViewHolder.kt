package com.dalsalor.home_component.ui.fragment.home_game.adapter.discount

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.buff.download.UIDownload
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.data_component.data.HomeCardDiscountGameBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import databinding.ItemHomeDiscountGameBinding
import viewbinding.DownloadButtonBinding

/**
 * One game of the home page's discount card; its download button reaches it through the
 * dispatchers.
 */
class DiscountViewHolder(val binding: ItemHomeDiscountGameBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflated once per holder into flDownload.
     */
    val actionBinding = DownloadButtonBinding.inflate(LayoutInflater.from(binding.root.context), binding.flDownload)

    fun bind(game: HomeCardDiscountGameBean, task: DownloadTaskEntity) {
        binding.ivGameIcon.loadPlaceholderImage(game.gameicon)
        binding.tvGameName.text = game.realGamename
        UIDownload.setDownloadStatus(actionBinding.downloadButton, task, DownloadAdapter.Position.DEFAULT, "")
        actionBinding.downloadButton.setOnClickListener(MultiClickListener(this, 9, task))
    }
}
