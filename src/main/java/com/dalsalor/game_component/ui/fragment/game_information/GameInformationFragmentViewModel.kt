/*
 * Loads recommended games for a game id and exposes them as a StateFlow that starts as an empty
 * list.
 */
package com.dalsalor.game_component.ui.fragment.game_information

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.GameDetailRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.data_component.data.GameDetailRecommendBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GameInformationFragmentViewModel: BaseViewModel() {

    private val _recommendGames = MutableStateFlow<List<GameDetailRecommendBean>>(emptyList())
    val recommendGamesState: StateFlow<List<GameDetailRecommendBean>> = _recommendGames

    fun getRecommendGame(gameId:Int){
        viewModelScope.launch {
            val model = GameDetailRepository.getRecommendGame(gameId)
            val data = model.data
            // A failed response or missing data shows the message as a toast and keeps the
            // previous list unchanged.
            if (model.isFail() || data == null) {
                ToastUtils.showToast(model.message)
                return@launch
            }
            // StateFlow drops a list equal to the current one, so collectors are not notified
            // again for identical results.
            _recommendGames.emit(data)
        }
    }

}
