/*
 * Holds the order-row binding for one hot-recommendation entry, so SearchHotRecommendAdapter can
 * fill its views when binding.
 */
package com.dalsalor.game_component.ui.fragment.game_search_preview.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderItemBaseBinding

/**
 * @Description: 搜索热门推荐列表
 */
class HotRecommendViewHolder(val binding: OrderItemBaseBinding) : RecyclerView.ViewHolder(binding.root){
    companion object{
        /**
         * Both holders declare 0, the same value RecyclerView uses when getItemViewType is not
         * overridden.
         */
        const val VIEW_TYPE = 0
    }
}
