/*
 * Reloads the activity's view model on every login-state emission, ignoring the emitted value
 * itself.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

private suspend fun collectReload(
    loginStateFlow: Flow<Boolean>,
    activity: GameDetailActivity
) {
    loginStateFlow.collect {
        activity.viewModel.reload()
    }
}
