/*
 * Wraps the image binding that GameTopicAdapter sizes and fills for each topic row.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.AppImageBinding

class GameTopicViewHolder(
    val binding: AppImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE = 0
    }

}
