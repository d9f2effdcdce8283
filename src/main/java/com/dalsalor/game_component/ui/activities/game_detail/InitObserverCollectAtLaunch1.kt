/*
 * Forwards open-server changes to the displayed game: each emitted bean is matched by id against
 * the current detail's open-server list, and only matching beans are applied.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import androidx.lifecycle.viewModelScope
import com.dalsalor.data_component.data.GameOpenServerBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private suspend fun collectOpenServerBeans(
    openServerBeans: Flow<GameOpenServerBean>,
    activity: GameDetailActivity
) {
    openServerBeans.collect { gameOpenServerBean ->
        val viewModel = activity.viewModel
        val gameDetail = viewModel.gameDetail.value
        // Only sync when the changed server belongs to this game's open-server list
        if (gameDetail.openServerInfoList.any { it.id == gameOpenServerBean.id }) {
            // Launching returns at once, so the collector keeps taking emissions while the update
            // runs in the view model's scope.
            viewModel.viewModelScope.launch {
                gameDetail.updateReservedOnOpenServer(viewModel, gameOpenServerBean)
            }
        }
    }
}
