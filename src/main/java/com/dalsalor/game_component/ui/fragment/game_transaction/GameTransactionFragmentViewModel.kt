/*
 * Loads everything for the game trade page from one gameId LiveData. Posting an id starts both the
 * game-detail request and the paged list of items for sale. flatMapLatest drops the streams of an
 * older id when a new id arrives.
 */
package com.dalsalor.game_component.ui.fragment.game_transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.GameDetailRepository
import kotlinx.coroutines.flow.flatMapLatest

/**
 * 游戏交易页数据加载model
 */
class GameTransactionFragmentViewModel : BaseViewModel() {

    /**
     * Nothing is loaded until a value is posted here. The sale pages are cached in viewModelScope,
     * so a new collector reuses them.
     */
    val gameId = MutableLiveData<Int>()

    /**
     * 游戏详情
     */
    val gameDetail = gameId.asFlow()
        .flatMapLatest {
            GameDetailRepository.getGameDetailFlow(it,viewModelScope)
        }.asLiveData()

    /**
     * 该游戏在售的角色，按页加载
     */
    val salePagingFlow = gameId.asFlow()
        .flatMapLatest { GameDetailRepository.getSaleGamePagingFlow(it) }
        .cachedIn(viewModelScope)
}
