package com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter

import androidx.recyclerview.widget.RecyclerView
import userbinding.ItemRvUserGameFooterLayoutBinding

/**
 * The footer row ("no more") of the reserved and followed game lists.
 */
class ReservedFooterHolder(val binding: ItemRvUserGameFooterLayoutBinding) : RecyclerView.ViewHolder(binding.root)
