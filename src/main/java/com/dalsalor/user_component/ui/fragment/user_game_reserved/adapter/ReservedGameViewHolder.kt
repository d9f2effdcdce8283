package com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseGameItemBinding

/**
 * One reserved-game row.
 */
class ReservedGameViewHolder(val binding: BaseGameItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /** Used to open the game detail screen on click. */
    val context: Context = binding.root.context
}
