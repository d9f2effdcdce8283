/*
 * Holds a gift row along with the receive callback, which the adapter calls from both the row and
 * its button.
 */
package com.dalsalor.gift_component.ui.activities.game_gift.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.data_component.data.GameGiftBean
import databinding.ItemGameGiftBinding

class GiftViewHolder(val binding: ItemGameGiftBinding, val receiveGift: (GameGiftBean) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
