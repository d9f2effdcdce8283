/*
 * Mirrors reservation changes into the shown game's detail: each emitted (gameId, isReserved) pair
 * is mapped to a status code and applied only for the current platform id.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private suspend fun collectReservedStatus(
    reservedStatusFlow: Flow<Pair<Int, Boolean>>,
    activity: GameDetailActivity
) {
    reservedStatusFlow.collect { (gameId, isReserved) ->
        val viewModel = activity.viewModel
        if (viewModel.platformId == gameId) {
            val oldGameDetail = viewModel.gameDetail.value
            // 2 = reserved, 1 = not reserved
            val status = if (isReserved) 2 else 1
            // Equal statuses are skipped, e.g. isReserved true with onLineStatus already 2
            // launches nothing.
            if (oldGameDetail.onLineStatus != status) {
                viewModel.viewModelScope.launch {
                    viewModel.updateGameReservedStatus(oldGameDetail, status)
                }
            }
        }
    }
}
