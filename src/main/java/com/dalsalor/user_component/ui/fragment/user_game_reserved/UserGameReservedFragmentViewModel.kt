/*
 * Wraps the reserved-game pages so a non-empty list starts with a header marker and ends with a
 * footer marker. The adapter turns these markers into rows.
 */
package com.dalsalor.user_component.ui.fragment.user_game_reserved

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.UserRepository
import com.dalsalor.data_component.data.GameReservedBean
import kotlinx.coroutines.flow.map

/**
 * The reserved-games list with a header marker (-101) before the first item and a footer marker
 * (-102) after the last one.
 */
class UserGameReservedFragmentViewModel : BaseViewModel() {

    val dataLiveData: LiveData<PagingData<GameReservedBean>> =
        UserRepository.getUserReservedList(viewModelScope).map {
            // Marker ids sent by the server are dropped first, so only one header and one footer
            // appear. For example, items A and B become -101, A, B, -102, and an empty list gets
            // neither marker.
            it.filter { t -> t.classifygameId != -101 && t.classifygameId != -102 }
                .insertSeparators { t: GameReservedBean?, u: GameReservedBean? ->
                    if (t == null && u == null) null
                    else if (t == null) GameReservedBean(-101)
                    else if (u == null) GameReservedBean(-102) else null
                }
        }.asLiveData()
}
