/*
 * Holds a transaction row whose right-side slot carries a download button. bind pushes one
 * DownloadTaskEntity's state into that button and wires the button's click to a listener built for
 * the same task.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import app.binding.TransactionBaseBinding

import viewbinding.DownloadButtonBinding

import com.dalsalor.buff.app.view.download.DownloadProgressButton
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.buff.download.UIDownload
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.game_component.ui.dialog.download.adapter.DownloadTaskClickListener

class DownloadViewHolder(
    val binding: TransactionBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflated once per holder, when the holder is built, with flRightExtend as the parent, so a
     * recycled row reuses this button instead of inflating a new one on each bind.
     */
    val buttonBinding: DownloadButtonBinding = DownloadButtonBinding.inflate(
        LayoutInflater.from(binding.root.context), binding.includedLayout.flRightExtend
    )

    fun bind(downloadEntity: DownloadTaskEntity) {
        // The status is set before the click listener so both reflect the same entity; binding a
        // recycled holder again replaces the previous task's listener.
        UIDownload.setDownloadStatus(
            buttonBinding.downloadButton as DownloadProgressButton,
            downloadEntity,
            DownloadAdapter.Position.DEFAULT,
            ""
        )
        (buttonBinding.downloadButton as DownloadProgressButton)
            .setOnClickListener(DownloadTaskClickListener(downloadEntity, 1))
    }

}
