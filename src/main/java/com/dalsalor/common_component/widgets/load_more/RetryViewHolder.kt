/*
 * Holds an image footer binding plus the retry callback that ClickDispatcher kind 0 calls on error
 * taps.
 */
package com.dalsalor.common_component.widgets.load_more

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.BaseLoadingImageBinding

class RetryViewHolder(
    val binding: BaseLoadingImageBinding,
    val onRetry: () -> Unit
) : RecyclerView.ViewHolder(binding.root)
