/*
 * Helpers for RecyclerView: a vertical, non-reversed linear layout manager, and a reset of the
 * load-more footer's state.
 */
package com.dalsalor.common_component.extension

import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.widgets.load_more.LoadMoreAdapter

/**
 * Looks only at the first LoadMoreAdapter inside a ConcatAdapter, and any other adapter setup
 * changes nothing. It then sets that adapter's state to not loading, with the end of pagination
 * not reached.
 */
fun resetLoadMoreState(view: RecyclerView) {
    (view.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<LoadMoreAdapter>()?.firstOrNull()?.let { adapter ->
        val loadState = LoadState.NotLoading(endOfPaginationReached = false)
        adapter.loadState = loadState
    }
}

fun createVerticalLayoutManager(view: RecyclerView): LinearLayoutManager {
    return LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
}

@JvmName("createVerticalLayoutManagerExt")
fun RecyclerView.createVerticalLayoutManager(): LinearLayoutManager = createVerticalLayoutManager(this)

@JvmName("resetLoadMoreStateExt")
fun RecyclerView.resetLoadMoreState() = resetLoadMoreState(this)
