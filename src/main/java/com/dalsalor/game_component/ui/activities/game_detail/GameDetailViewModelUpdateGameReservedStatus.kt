/*
 * Replaces the view model's game data with a copy of the given bean whose onLineStatus holds the
 * new value, set inside viewModelScope.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import androidx.lifecycle.viewModelScope
import com.dalsalor.data_component.data.GameDetailBean
import kotlinx.coroutines.launch

internal fun GameDetailViewModel.updateGameReservedStatus(
    gameData: GameDetailBean,
    newOnLineStatus: Int
) {
    viewModelScope.launch {
        val bean = gameData.copy(onLineStatus = newOnLineStatus)
        _gameData.value = bean
    }
}
