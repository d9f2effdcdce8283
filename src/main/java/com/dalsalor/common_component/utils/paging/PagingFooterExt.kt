/*
 * Adds a load-more footer to paging adapters. wrapWithPagingLoadStateFooter builds a
 * LoadStateAdapter whose row inflates item_paging_footer and retries the wrapped adapter on click.
 * createConcatAdapter and withLoadMore return that same wrapping, concatWithLoadMore takes the
 * caller's own footer, and setupPaging calls bindPagingAdapter without callbacks.
 */
package com.dalsalor.common_component.utils.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.binding.BaseLoadingBinding
import com.dalsalor.common_component.R
import com.dalsalor.common_component.widgets.load_more.LoadStateViewHolder

/**
 * 列表尾部接上加载更多的状态行（加载中、没有更多、失败点击重试）
 */
fun PagingDataAdapter<*, *>.wrapWithPagingLoadStateFooter(): ConcatAdapter =
    withLoadStateFooter(object : LoadStateAdapter<LoadStateViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
            LoadStateViewHolder(DataBindingUtil.inflate<BaseLoadingBinding>(LayoutInflater.from(parent.context), R.layout.item_paging_footer, parent, false)) {
                // This resolves to the enclosing PagingDataAdapter's retry, which repeats the
                // failed load.
                retry()
            }

        override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
            // This footer keeps LoadStateAdapter's default display rule, so the row shows only
            // while loading or after an error, and not at the end of the list.
            holder.bindLoadState(loadState)
        }
    })

/**
 * The list's adapter: [adapter] followed by its load-more state row.
 */
fun createConcatAdapter(adapter: PagingDataAdapter<*, *>): ConcatAdapter = adapter.wrapWithPagingLoadStateFooter()

/**
 * The same footer, for callers that name it so.
 */
fun PagingDataAdapter<*, *>.withLoadMore(): ConcatAdapter = wrapWithPagingLoadStateFooter()

/**
 * This adapter followed by the given load-more row adapter.
 */
fun PagingDataAdapter<*, *>.concatWithLoadMore(footer: LoadStateAdapter<*>): ConcatAdapter = withLoadStateFooter(footer)

/**
 * [bindPagingAdapter] under the name some screens use.
 */
fun BasePagingAdapter<*, *>.setupPaging(
    recyclerView: androidx.recyclerview.widget.RecyclerView,
    loadingView: com.dalsalor.common_component.widgets.LoadingView? = null,
    refreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null,
): PagingStateManger = bindPagingAdapter(recyclerView, loadingView, refreshLayout)
