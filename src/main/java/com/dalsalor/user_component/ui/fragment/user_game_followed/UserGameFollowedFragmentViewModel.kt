/*
 * Builds the paged list of games the user follows and exposes it as LiveData. The repository's
 * paged flow is created with the ViewModel's scope. Items with classifygameId -101 and -102 are
 * placed around the real items as header and footer markers.
 */
package com.dalsalor.user_component.ui.fragment.user_game_followed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.UserRepository
import com.dalsalor.data_component.data.GameFollowBean
import kotlinx.coroutines.flow.map

class UserGameFollowedFragmentViewModel : BaseViewModel() {

    val userFollowList: LiveData<PagingData<GameFollowBean>>

    init {
        val pagerData = UserRepository.getUserFollowList(viewModelScope)
        // When both neighbours are null, as for an empty list, no marker is inserted. For items A
        // and B the result is -101, A, B, -102.
        userFollowList = pagerData.map {
            // Drop stale header/footer markers, then add a header before the first item and a footer after the last one
            it.filter { t -> t.classifygameId != -101 && t.classifygameId != -102 }
                .insertSeparators { t: GameFollowBean?, u: GameFollowBean? ->
                    if (t == null && u == null) null
                    else if (t == null) GameFollowBean(-101)
                    else if (u == null) GameFollowBean(-102) else null
                }
        }.asLiveData()
    }
}
