/*
 * Wraps the inflated video player binding for video banner rows, which BannerAdapter fills on
 * bind.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoPlayerBaseBinding

class BannerVideoViewHolder(
    val binding: VideoPlayerBaseBinding,
) : RecyclerView.ViewHolder(binding.root)
