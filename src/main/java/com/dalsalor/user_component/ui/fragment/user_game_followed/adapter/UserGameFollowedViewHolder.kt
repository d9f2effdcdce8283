/*
 * Holds the game item binding for one followed-game row. When the holder is created, it inflates a
 * discount layout directly into the row's flRightExtend area. Each holder therefore carries
 * exactly one discount view, which the adapter fills and hides.
 */
package com.dalsalor.user_component.ui.fragment.user_game_followed.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseGameItemBinding as ItemGameInfoLayoutBinding
import userbinding.LayoutMyGameFollowDiscoiuntBinding

class UserGameFollowedViewHolder(val bind: ItemGameInfoLayoutBinding):
    RecyclerView.ViewHolder(bind.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
    val context: Context = bind.root.context
    // Discount view inflated into the right-hand extension area of the item
    val myDisCount: LayoutMyGameFollowDiscoiuntBinding =
        LayoutMyGameFollowDiscoiuntBinding.inflate(LayoutInflater.from(context), bind.flRightExtend, true)
}
