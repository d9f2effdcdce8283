package com.dalsalor.common_component.widgets.load_more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseLoadingBinding
import com.dalsalor.common_component.R

/**
 * The load-more row under [adapter]'s list: loading, no more, or failed (a click retries).
 */
class PagingLoadMoreAdapter(private val adapter: PagingDataAdapter<*, *>) : LoadMoreAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder =
        LoadStateViewHolder(DataBindingUtil.inflate<BaseLoadingBinding>(LayoutInflater.from(parent.context), R.layout.item_paging_footer, parent, false)) {
            adapter.retry()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        (holder as LoadStateViewHolder).bindLoadState(loadState)
    }

    /** The row also shows "no more" once the end is reached, not only while loading or failed. */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        super.displayLoadStateAsItem(loadState) || (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
}
