/*
 * Row holder for a hot-search word, carrying its binding and two callbacks: onClickHotWord
 * receives a word, and onClickApply takes no argument.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import androidx.recyclerview.widget.RecyclerView

import app.binding.SearchHotBaseBinding

class HotWordViewHolder(
    val binding: SearchHotBaseBinding,
    val onClickHotWord: (String) -> Unit,
    val onClickApply: () -> Unit
) : RecyclerView.ViewHolder(binding.root)
