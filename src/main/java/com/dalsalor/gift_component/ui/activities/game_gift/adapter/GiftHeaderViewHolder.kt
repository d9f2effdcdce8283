/*
 * Holds a section header row and keeps its binding so the adapter can set the title.
 */
package com.dalsalor.gift_component.ui.activities.game_gift.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemGameGiftHeaderBinding

class GiftHeaderViewHolder(
    val binding: ItemGameGiftHeaderBinding
): RecyclerView.ViewHolder(binding.root)
