/*
 * Holds the bindings of one reserve row and binds its download button. The download button layout
 * is inflated once per holder into the game info's right extend frame. The adapter calls
 * bindDownloadEntity on both full and payload-only binds to refresh the button's status and click
 * handler.
 */
package com.dalsalor.home_component.ui.fragment.classify_reserve.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.buff.download.UIDownload
import com.dalsalor.common.click.ClickHandler
import com.dalsalor.data_component.entity.DownloadTaskEntity
import viewbinding.DownloadButtonBinding
import v5.ItemClassifyReserveLayoutBinding

internal class ReserveViewHolder(val binding: ItemClassifyReserveLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val context = binding.root.context

    val gameInfoBinding = binding.includeGameInfo

    val actionBinding =
        DownloadButtonBinding.inflate(LayoutInflater.from(context), gameInfoBinding.flRightExtend)

    /**
     * Each call replaces the button's click listener with a ClickHandler for the given entity, so
     * after a rebind the button acts on the current entity rather than an earlier one.
     */
    fun bindDownloadEntity(downloadEntity: DownloadTaskEntity) {
        UIDownload.setDownloadStatus(
            actionBinding.downloadButton,
            downloadEntity,
            DownloadAdapter.Position.DEFAULT,
            ""
        )
        actionBinding.downloadButton.setOnClickListener(
            ClickHandler(this, 6, downloadEntity)
        )
    }

    companion object {
        const val defaultViewType = 0
    }
}
