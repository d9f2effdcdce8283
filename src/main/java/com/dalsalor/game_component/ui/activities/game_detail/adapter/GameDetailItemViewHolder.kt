/*
 * Wraps a ServerStateBinding for a RecyclerView row and exposes the binding so bind code can fill
 * it.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ServerStateBinding

class GameDetailItemViewHolder(
    val binding: ServerStateBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE = 0
    }

}
