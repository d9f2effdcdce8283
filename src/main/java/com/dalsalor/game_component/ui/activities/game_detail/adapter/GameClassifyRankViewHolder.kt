/*
 * Wraps the constraint text binding that GameClassifyTagAdapter uses to show a ranking name with a
 * click listener.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBaseBinding

class GameClassifyRankViewHolder(
    val binding: ConstraintTextBaseBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE = 0
    }

}
