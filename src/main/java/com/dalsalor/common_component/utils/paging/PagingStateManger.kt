/*
 * Ties a paging adapter to its RecyclerView, an optional swipe-refresh layout and an optional
 * loading view. Construction wires swipe refresh and retry to adapter.refresh and attaches a
 * scroll-to-top observer.
 */
package com.dalsalor.common_component.utils.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.common_component.widgets.LoadingView

@Suppress("MemberVisibilityCanBePrivate")
class PagingStateManger(
    adapter: BasePagingAdapter<*, *>,

    val recyclerView: RecyclerView,

    /**
     * 下拉刷新
     */
    val swipeRefreshLayout: SwipeRefreshLayout?,

    val loadingView: LoadingView?,

    val retryAction: (() -> Unit)?,

    val loadingCallback: (() -> Boolean)?,

    /**
     * 错误处理回调
     */
    val errorHandler: ((PagingLoadError) -> Boolean)?,

    val firstPageOnly: Boolean,
) {

    val adapter: PagingDataAdapter<*, *> = adapter

    var isLoading: Boolean = false

    var hasNoLoadingView: Boolean = false

    var isRefreshing: Boolean = false

    init {
        updateRefreshEnabled()

        swipeRefreshLayout?.setOnRefreshListener { this.adapter.refresh() }

        // Listener invoked from the loading view
        loadingView?.retryAction = {
            retryAction?.invoke() ?: this.adapter.refresh()
        }

        adapter.registerAdapterDataObserver(ScrollToTopObserver(this))
    }

    /**
     * Swipe refresh is enabled only when there is no loading view, so only one of the two refresh
     * UIs is active.
     */
    fun updateRefreshEnabled() {
        hasNoLoadingView = loadingView == null

        swipeRefreshLayout?.isEnabled = loadingView == null
    }

}
