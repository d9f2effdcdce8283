package com.dalsalor.home_component.ui.fragment.home_game.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemHomeGameListBinding

/**
 * A home card holding a row of games (its own list); card clicks reach it through the
 * dispatchers.
 */
class HomeGameViewHolder2(val binding: ItemHomeGameListBinding) : RecyclerView.ViewHolder(binding.root)
