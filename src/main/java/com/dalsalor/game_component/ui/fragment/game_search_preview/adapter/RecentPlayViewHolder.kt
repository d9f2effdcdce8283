/*
 * Keeps the game-icon binding for one recently played entry, read by SearchRecentPlayAdapter on
 * each bind.
 */
package com.dalsalor.game_component.ui.fragment.game_search_preview.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.GameIconBaseBinding

/**
 * @Description: 最近玩过列表
 */
class RecentPlayViewHolder(val binding: GameIconBaseBinding) : RecyclerView.ViewHolder(binding.root){
    companion object{
        /**
         * Same value as in HotRecommendViewHolder.
         */
        const val VIEW_TYPE = 0
    }
}
