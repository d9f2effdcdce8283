/*
 * Wraps the text-only binding used for tag rows in GameClassifyTagAdapter.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBaseBinding

class GameClassifyTagViewHolder(
    val binding: TextOnlyBaseBinding,
) : RecyclerView.ViewHolder(binding.root)
