/*
 * Holds a divider row; its binding is used only for the root view and is not kept.
 */
package com.dalsalor.gift_component.ui.activities.game_gift.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemGameGiftDividerBinding

class GiftDividerViewHolder(
    binding: ItemGameGiftDividerBinding
): RecyclerView.ViewHolder(binding.root)
