/*
 * Holds a gift type tab row, keeping its binding and the callback the adapter calls with the bound
 * GiftType.
 */
package com.dalsalor.gift_component.ui.activities.game_gift.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.data_component.bean.GiftType
import databinding.ItemGameGiftTypeBinding

class GiftTypeViewHolder(
    val binding: ItemGameGiftTypeBinding,
    val onTypeClick: (GiftType) -> Unit
): RecyclerView.ViewHolder(binding.root)
