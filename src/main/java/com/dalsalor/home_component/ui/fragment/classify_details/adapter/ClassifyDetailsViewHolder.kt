/*
 * Holds the row's view bindings and, once per holder, inflates the download button layout into the
 * game info's flRightExtend container. bindDownloadEntity pushes a DownloadTaskEntity's status
 * onto that button and replaces its click listener. The adapter calls it on both full binds and
 * payload-only binds.
 */
package com.dalsalor.home_component.ui.fragment.classify_details.adapter

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import viewbinding.DownloadButtonBinding

import com.dalsalor.buff.app.view.download.DownloadProgressButton
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.buff.download.UIDownload
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.game_component.ui.dialog.download.adapter.DownloadTaskClickListener

import homebinding.ItemClassifySortGameInfoLayoutBinding

/**
 * 分类页 - 游戏视图持有者
 */
class ClassifyDetailsViewHolder(
    val binding: ItemClassifySortGameInfoLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
    val context = binding.root.context
    val includeGameInfoBinding = binding.includeGameInfo
    /**
     * This is inflated when the holder is constructed, not on bind, so a recycled row reuses the
     * same button instead of stacking new ones.
     */
    val actionBinding = DownloadButtonBinding.inflate(LayoutInflater.from(context), includeGameInfoBinding.flRightExtend)

    fun bindDownloadEntity(downloadEntity: DownloadTaskEntity) {
        // The click listener is replaced on each call, so taps act on the entity passed most
        // recently.
        UIDownload.setDownloadStatus(
            actionBinding.downloadButton as DownloadProgressButton,
            downloadEntity,
            DownloadAdapter.Position.DEFAULT,
            ""
        )
        (actionBinding.downloadButton as DownloadProgressButton).setOnClickListener(
            DownloadTaskClickListener(
                downloadEntity,
                2
            )
        )
    }

}
