/*
 * Lists a game's ranking entries and plain text tags in one RecyclerView, where items are untyped
 * and each row's view type comes from the item's runtime class. RankingVo items get a clickable
 * ranking row, and Strings, like any other item, get a text-only row. New lists are diffed by
 * DiffItemCallback through ListAdapter.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBaseBinding
import app.binding.TextOnlyBaseBinding
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.compat_component.mvp.ui.activity.MultiClickListener
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.R

class GameClassifyTagAdapter 
    : ListAdapter<Any, RecyclerView.ViewHolder>(DiffItemCallback()) {

    // RankingVo maps to 1 and every other item, String or not, maps to 2, which onCreateViewHolder
    // turns into a tag row.
    override fun getItemViewType(position: Int): Int =
        when(getItem(position)) {
            is String -> 2
            is GameDetailBean.RankingVo -> 1
            else -> 2
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // Binding needs the holder and the item to match; an item that is neither RankingVo
            // nor String gets a tag holder but fails both checks, so nothing is bound to it.
            holder is GameClassifyRankViewHolder && item is GameDetailBean.RankingVo -> {
                holder.binding.apply {
                    textView.text = item.rankingName
                    // Set on every bind so a recycled row's listener carries the current ranking
                    // item.
                    this.rootLayout.setOnClickListener(MultiClickListener(holder, 3, item))
                }
            }
            holder is GameClassifyTagViewHolder && item is String -> {
                holder.binding.apply {
                    textView.text = item
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType only yields 1 or 2, so else is a fallback to the tag row.
        return when(viewType) {
            1 -> GameClassifyRankViewHolder(
                ConstraintTextBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
            )
            2 -> GameClassifyTagViewHolder(
                TextOnlyBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> GameClassifyTagViewHolder(
                TextOnlyBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
