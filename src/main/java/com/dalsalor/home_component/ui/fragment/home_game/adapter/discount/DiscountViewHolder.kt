package com.dalsalor.home_component.ui.fragment.home_game.adapter.discount

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.buff.download.UIDownload
import com.dalsalor.common_component.extension.getGameSourceFirst
import com.dalsalor.common_component.extension.getGameSourceSecond
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.HomeCardDiscountGameBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import databinding.ItemHomeDiscountGameBinding
import navigator.GameNavigator
import viewbinding.DownloadButtonBinding

/**
 * One game of the home page's discount card; its download button reaches it through the
 * dispatchers, a tap on the game opens its detail.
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
        // a tap on the game opens its detail, its source the home page and this card
        binding.root.setOnClickListener {
            GameNavigator.openGameDetail(it.context, game.classifygameId, source = GameSource.Page.Home.build(it.getGameSourceFirst(), it.getGameSourceSecond()))
        }
    }
}
