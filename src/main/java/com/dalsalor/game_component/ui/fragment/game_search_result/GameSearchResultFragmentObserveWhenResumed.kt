/*
 * Links the fragment's flows to its result adapter: paged data from the view model is submitted to
 * the adapter, and each showPayloadFlow value rebinds every current item with that value as a
 * payload.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// The collectors run while the fragment is resumed and restart on every resume
internal suspend fun GameSearchResultFragment.observeWhenResumed() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
            viewModel.multiListStateFlow
                .collectLatest { searchResultAdapter.submitData(it) }
        }

        launch {
            showPayloadFlow
                .collectLatest {
                    // A non-empty payload lets SearchResultAdapter refresh only the download state
                    // of game rows instead of binding them fully.
                    searchResultAdapter.notifyItemRangeChanged(0, searchResultAdapter.itemCount, it)
                }
        }
    }
}
