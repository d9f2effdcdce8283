/*
 * Feeds flows into the fragment's view model: search text goes to search and download tasks to
 * updateDownloadTask, collected only while the owner is at least minActiveState; clearDownloadTask
 * passes null instead.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Collect search text
 */
internal suspend fun GameSearchResultFragment.collectSearchText(owner: LifecycleOwner, minActiveState: Lifecycle.State, flow: Flow<String>) {
    // Suspends until the owner is destroyed; in both collectors, collection is cancelled below
    // minActiveState and restarted when the state returns.
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect { s ->
            viewModel.search(s)
        }
    }
}

/**
 * Collect download task
 */
internal suspend fun GameSearchResultFragment.collectDownloadTask(owner: LifecycleOwner, minActiveState: Lifecycle.State, flow: Flow<DownloadTaskEntity>) {
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect { task ->
            viewModel.updateDownloadTask(task)
        }
    }
}

/**
 * Clear download task
 */
internal suspend fun GameSearchResultFragment.clearDownloadTask() {
    viewModel.updateDownloadTask(null)
}
