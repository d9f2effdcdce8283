/*
 * Adapts the fragment into a function that takes paged search results and passes them to its
 * adapter's non-suspending submitData, tied to the fragment's lifecycle.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result

import androidx.paging.PagingData
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.SearchGameResultBean

/**
 * Paging data collector, called when data is collected
 */
private class PagingDataCollector(private val fragment: GameSearchResultFragment) : (PagingData<DownloadEntityOwner<SearchGameResultBean>>) -> Unit {
    override fun invoke(data: PagingData<DownloadEntityOwner<SearchGameResultBean>>) {
        fragment.searchResultAdapter.submitData(fragment.lifecycle, data)
    }
}
