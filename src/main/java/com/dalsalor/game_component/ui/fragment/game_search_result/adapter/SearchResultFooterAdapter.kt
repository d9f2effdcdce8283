/*
 * Shows a loading or retry footer under SearchResultAdapter's paged list. It keeps the search
 * adapter typed as a PagingDataAdapter so it can read the item count and call retry from the
 * footer holder's callback.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseLoadingBinding
import com.dalsalor.common_component.widgets.load_more.LoadStateViewHolder

class SearchResultFooterAdapter(searchAdapter: SearchResultAdapter) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    private val paging: PagingDataAdapter<*, *> = searchAdapter

    /**
     * Loading always shows the footer. An error shows it only when the list already has items, so
     * a failed first load on an empty list gets no footer. NotLoading hides it.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return when(loadState){
            is LoadState.Loading -> true
            is LoadState.Error -> paging.itemCount > 0
            else -> false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        (holder as LoadStateViewHolder).bindLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The lambda passed to the holder calls retry on the search adapter.
        return LoadStateViewHolder(BaseLoadingBinding.inflate(inflater, parent, false)) {
            paging.retry()
        }
    }

}
