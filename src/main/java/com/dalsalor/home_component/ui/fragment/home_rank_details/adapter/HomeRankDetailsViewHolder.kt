/*
 * Holds an item row binding and a download-button layout that is inflated into the game info's
 * flRightExtend container when the holder is built. bindDownloadEntity updates the button's status
 * and click listener for one download task, and the adapter calls it on both full and payload
 * binds.
 */
package com.dalsalor.home_component.ui.fragment.home_rank_details.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.buff.download.UIDownload
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.data_component.entity.DownloadTaskEntity
import viewbinding.DownloadButtonBinding
import homebinding.ItemClassifySortGameInfoLayoutBinding as ItemBinding

class HomeRankDetailsViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val context = binding.root.context
    companion object{
        const val VIEW_TYPE = 0
    }

    val gameBinding = binding.includeGameInfo

    /**
     * Created once per holder, so a recycled row reuses the same button.
     */
    val actionBinding = DownloadButtonBinding.inflate(LayoutInflater.from(context),gameBinding.flRightExtend)

    fun bindDownloadEntity(downloadEntity: DownloadTaskEntity){
        actionBinding.run {
            UIDownload.setDownloadStatus(downloadButton,downloadEntity, DownloadAdapter.Position.DEFAULT, "")
            // Replaced on each bind so the listener holds the current entity.
            downloadButton.setOnClickListener(MultiClickListener(this@HomeRankDetailsViewHolder, 10, downloadEntity))
        }
    }

}
