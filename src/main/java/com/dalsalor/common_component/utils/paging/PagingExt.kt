/*
 * Connects a paging adapter's refresh load state to the loading page, the swipe refresh layout and
 * the caller's callbacks. bindPagingAdapter builds a PagingStateManger, then adds a load state
 * listener that keeps the manager's isLoading and isRefreshing flags in step with states.refresh.
 * withFooter and bindPaging only forward to the paging library and to bindPagingAdapter.
 */
package com.dalsalor.common_component.utils.paging

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsalor.common_component.widgets.LoadingView

/**
 * 把分页加载状态接到列表、加载页与下拉刷新上：
 * 首次加载显示加载中，加载完成后空列表显示空页、否则隐藏加载页并回调 [onSuccess]；
 * 失败时交给 [onError]，它返回 true 时再显示错误页（列表为空时；未登录 1001 显示去登录）
 */
fun BasePagingAdapter<*, *>.bindPagingAdapter(
    recyclerView: RecyclerView,
    loadingView: LoadingView? = null,
    refreshLayout: SwipeRefreshLayout? = null,
    onSuccess: (() -> Unit)? = null,
    onError: ((PagingLoadError) -> Boolean)? = null,
): PagingStateManger {
    val manager = PagingStateManger(
        this, recyclerView, refreshLayout, loadingView,
        retryAction = null,
        loadingCallback = null,
        errorHandler = onError,
        firstPageOnly = false,
    )
    // The listener lambda captures this variable, which carries the previous refresh state from
    // one call to the next.
    var lastRefresh: LoadState? = null
    addLoadStateListener { states ->
        val wasNotLoading = lastRefresh is LoadState.NotLoading
        lastRefresh = states.refresh
        when (val refresh = states.refresh) {
            is LoadState.Loading -> {
                manager.isLoading = true
                // The loading page covers only an empty list that the swipe layout is not
                // refreshing, so a refresh with rows on screen keeps those rows visible.
                if (itemCount == 0 && !manager.isRefreshing) loadingView?.showLoading()
            }
            is LoadState.NotLoading -> {
                manager.isLoading = false
                manager.isRefreshing = false
                refreshLayout?.isRefreshing = false
                // A NotLoading that follows another NotLoading returns here, so the empty page and
                // onSuccess follow only a refresh that was loading or had failed. On the first
                // call lastRefresh is null, so the result is still shown.
                if (wasNotLoading) return@addLoadStateListener
                if (itemCount == 0) {
                    loadingView?.showEmpty(null)
                } else {
                    loadingView?.hideAll()
                    onSuccess?.invoke()
                }
            }
            is LoadState.Error -> {
                manager.isLoading = false
                manager.isRefreshing = false
                refreshLayout?.isRefreshing = false
                // An error of any other type is wrapped with code -1 and its message, or "" when
                // it has no message.
                val error = refresh.error as? PagingLoadError
                    ?: PagingLoadError(-1, refresh.error.message ?: "")
                // Without onError the error page is shown. Either way it appears only over an
                // empty list, so a failed refresh leaves existing rows alone.
                val showError = onError?.invoke(error) ?: true
                if (showError && itemCount == 0) {
                    if (error.code == 1001) loadingView?.showLogin() else loadingView?.showError()
                }
            }
        }
    }
    return manager
}

/**
 * 列表尾部接上加载更多的状态 Adapter
 */
fun PagingDataAdapter<*, *>.withFooter(footer: LoadStateAdapter<*>): ConcatAdapter = withLoadStateFooter(footer)

/**
 * [bindPagingAdapter] with the adapter as an argument.
 */
fun bindPaging(
    adapter: BasePagingAdapter<*, *>,
    recyclerView: RecyclerView,
    loadingView: LoadingView? = null,
    refreshLayout: SwipeRefreshLayout? = null,
    onDataSuccess: (() -> Unit)? = null,
    onLoadError: ((PagingLoadError) -> Boolean)? = null,
): PagingStateManger = adapter.bindPagingAdapter(recyclerView, loadingView, refreshLayout, onDataSuccess, onLoadError)
