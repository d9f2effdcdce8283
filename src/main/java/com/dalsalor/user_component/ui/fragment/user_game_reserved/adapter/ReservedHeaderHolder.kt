package com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter

import androidx.recyclerview.widget.RecyclerView
import userbinding.ItemRvUserGameHeaderLayoutBinding

/**
 * The header row of the reserved and followed game lists.
 */
class ReservedHeaderHolder(val binding: ItemRvUserGameHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root)
