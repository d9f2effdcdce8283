/*
 * Turns the searched game name into a paged list of game activities. Each keyword value starts a
 * new PagingRequester stream, and flatMapLatest drops the previous one. cachedIn keeps the loaded
 * pages in viewModelScope for new observers.
 */
package com.dalsalor.user_component.ui.fragment.active_center_game

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api.ApiClient
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.request.PagingRequester
import com.dalsalor.data_component.data.GameActiveBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The game activities of the activity centre, filtered by the searched game name.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ActiveCenterGameViewModel : BaseViewModel() {

    /**
     * Starts empty, so the first load has no gameName filter. Setting a value equal to the current
     * one emits nothing, so repeating a search does not reload.
     */
    private val keyword = MutableStateFlow("")

    val pagingData: LiveData<PagingData<GameActiveBean>> = keyword.flatMapLatest { key ->
        PagingRequester().apply { if (key.isNotEmpty()) putParam(key, "gameName") }.doGet {
            // Null values are filtered out before the map is cast, so the cast holds for the
            // remaining entries.
            @Suppress("UNCHECKED_CAST")
            ApiClient.shared.getGameActivityPage(it.filterValues { v -> v != null } as Map<String, Any>) ?: BaseDataModel.onFail()
        }
    }.cachedIn(viewModelScope).asLiveData()

    fun search(text: String) {
        keyword.value = text.trim()
    }
}
