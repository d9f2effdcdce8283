/*
 * Holds a TextCardHolder binding, with its headerLayout as the item view, plus the gift claim
 * callback.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextCardHolder
import com.dalsalor.data_component.data.GameGiftBean

class GameGiftViewHolder(
    val binding: TextCardHolder,
    val receiveGift: (GameGiftBean) -> Unit,
) : RecyclerView.ViewHolder(binding.headerLayout)
