package com.dalsalor.home_component.ui.fragment.home

import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.HomeRepository
import com.dalsalor.data_component.data.HomeTemplateBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The home page's child tabs (the template list), its error state, the tab style of web pages
 * and the events its child pages share: the rank page's grandson tab and the first card's place
 * on screen for the guide.
 */
class HomeFragmentViewModel : BaseViewModel() {

    private val templateFlow = MutableStateFlow<List<HomeTemplateBean>>(emptyList())
    val templates: StateFlow<List<HomeTemplateBean>> = templateFlow

    private val errorFlow = MutableStateFlow(false)
    val errorState: StateFlow<Boolean> = errorFlow

    private val lightStyleFlow = MutableStateFlow(false)
    val lightStyle: StateFlow<Boolean> = lightStyleFlow

    private val rankTabFlow = MutableSharedFlow<Int>()
    val rankTabEvents: SharedFlow<Int> = rankTabFlow

    private val actionRectFlow = MutableStateFlow<Pair<Int, Rect?>?>(null)
    val actionRect: StateFlow<Pair<Int, Rect?>?> = actionRectFlow

    /**
     * Reloads the template list. A failed request keeps the tabs shown and sets the error state
     * only while there are none.
     */
    fun refresh() {
        viewModelScope.launch {
            val model = HomeRepository.getHomeTemplateList()
            val data = model.data
            if (model.isSuccess() && data != null) {
                templateFlow.value = data
                errorFlow.value = false
            } else {
                errorFlow.value = templateFlow.value.isEmpty()
            }
        }
    }

    fun switchRankTab(tabId: Int) {
        viewModelScope.launch {
            rankTabFlow.emit(tabId)
        }
    }

    fun updateTabIcon(light: Boolean) {
        lightStyleFlow.value = light
    }

    fun updateActionRect(templateId: Int, rect: Rect?) {
        actionRectFlow.value = templateId to rect
    }
}
