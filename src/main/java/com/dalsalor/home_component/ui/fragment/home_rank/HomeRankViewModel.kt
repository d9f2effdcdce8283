package com.dalsalor.home_component.ui.fragment.home_rank

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.HomeRepository
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.HomeRankTypeBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The home rank page: its ranks (one tab each), the loading state and the page's background
 * colour, which follows the swipe between ranks.
 */
class HomeRankViewModel : BaseViewModel() {

    private val rankTypesFlow = MutableStateFlow<List<HomeRankTypeBean>>(emptyList())
    val rankTypes: StateFlow<List<HomeRankTypeBean>> = rankTypesFlow

    private val loadStatusFlow = MutableStateFlow(LoadingView.StatusType.HIDE)
    val loadStatus: StateFlow<LoadingView.StatusType> = loadStatusFlow

    private val pageColorFlow = MutableStateFlow<Int?>(null)
    val pageColor: StateFlow<Int?> = pageColorFlow

    /**
     * Loads the ranks; a failure with none shown shows the error view.
     */
    fun loadRankTypes() {
        viewModelScope.launch {
            if (rankTypesFlow.value.isEmpty()) {
                loadStatusFlow.value = LoadingView.StatusType.LOADING
            }
            val model = HomeRepository.getHomeRankTypes()
            val data = model.data
            if (model.isSuccess() && data != null) {
                rankTypesFlow.value = data
                loadStatusFlow.value = if (data.isEmpty()) LoadingView.StatusType.EMPTY else LoadingView.StatusType.HIDE
            } else if (rankTypesFlow.value.isEmpty()) {
                loadStatusFlow.value = LoadingView.StatusType.ERROR
            }
        }
    }

    /**
     * The background colour while swiping, blended between two ranks' colours.
     */
    fun updatePageColor(color: Float) {
        pageColorFlow.value = color.toInt()
    }
}
