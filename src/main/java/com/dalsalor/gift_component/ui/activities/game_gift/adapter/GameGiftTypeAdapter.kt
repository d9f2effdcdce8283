/*
 * Shows the gift type tabs. Two items count as the same when their type fields are equal. A
 * selected tab is marked as selected and drawn bold, and tapping any tab passes its GiftType to
 * onTypeClick.
 */
package com.dalsalor.gift_component.ui.activities.game_gift.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.bean.GiftType
import databinding.ItemGameGiftTypeBinding

class GameGiftTypeAdapter(private val onTypeClick: (GiftType) -> Unit) :
    ListAdapter<GiftType, GiftTypeViewHolder>(
        DiffItemCallback({oldItem,newItem -> oldItem.type == newItem.type})
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftTypeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val typeBinding = ItemGameGiftTypeBinding.inflate(layoutInflater, parent, false)
        return GiftTypeViewHolder(typeBinding, onTypeClick)
    }

    override fun onBindViewHolder(holder: GiftTypeViewHolder, position: Int) {
        getItem(position)?.let { data ->
            holder.binding.apply {
                tvType.text = data.name
                tvType.isSelected = data.isSelected
                // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so only the selected tab is
                // bold.
                tvType.setTypeface(Typeface.DEFAULT, if (data.isSelected) 1 else 0)
                // The listener is set on every bind so a recycled tab reports the item it now
                // shows.
                tvType.setOnClickListener {
                    holder.onTypeClick(data)
                }
            }
        }
    }

}
