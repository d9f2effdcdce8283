/*
 * Wraps an ItemBinding for one welfare row in a RecyclerView and declares a view type constant of
 * 0.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed.adapter

import androidx.recyclerview.widget.RecyclerView

import welfarebinding.ItemBinding

class GameWelfareViewHolder(
    val binding: ItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
