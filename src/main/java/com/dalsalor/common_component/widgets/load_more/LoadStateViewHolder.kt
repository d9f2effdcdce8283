/*
 * Paged-list footer that shows a progress bar only while loading and a status message for each
 * LoadState. It attaches a DialogClickListener to the whole row only in the error state, and
 * clears it for the other states.
 */
package com.dalsalor.common_component.widgets.load_more

import android.view.View

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.BaseLoadingBinding

import com.dalsalor.common_component.R
import com.dalsalor.common_component.dialog.DialogClickListener
import com.dalsalor.common_component.extension.getStringById
import com.growingio.android.sdk.autoburry.VdsAgent

open class LoadStateViewHolder(
    val binding: BaseLoadingBinding,
    val onRetry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Call this on every bind: progress visibility, message and click listener are all set from
     * the given state, and nothing is kept from an earlier bind.
     */
    open fun bindLoadState(loadState: LoadState) = with(binding) {
        val visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        loadingProgress.visibility = visibility
        VdsAgent.onSetViewVisibility(loadingProgress, visibility)
        // Covers all three LoadState subclasses. The error text is a fixed literal, while the
        // loading and not-loading texts come from string resources.
        tvMessage.text = when (loadState) {
            is LoadState.Error -> "加载失败，点击重试"
            is LoadState.Loading -> getStringById(R.string.loading)
            is LoadState.NotLoading -> getStringById(R.string.not_more)
        }
        if (loadState is LoadState.Error) {
            // Tapping the footer retries the failed load
            root.setOnClickListener(DialogClickListener(4, this@LoadStateViewHolder))
        } else {
            // Clears the error-state listener, so a row later bound to Loading or NotLoading no
            // longer reacts to taps.
            root.setOnClickListener(null)
        }
    }
}
