package com.dalsalor.home_component.ui.fragment.classify_tags

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.HomeRepository
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.ClassifyTagsBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The classify page's tags: the tag column (one tag selected), the pages of the tags' game lists,
 * the page shown, and the sort order the lists use.
 */
class ClassifyTagsFragmentViewModel : BaseViewModel() {

    private val loadStatusFlow = MutableStateFlow(LoadingView.StatusType.HIDE)
    val loadStatus: StateFlow<LoadingView.StatusType> = loadStatusFlow

    private val tagsFlow = MutableStateFlow<List<ClassifyTagsBean>>(emptyList())
    val tags: StateFlow<List<ClassifyTagsBean>> = tagsFlow

    private val detailTagsFlow = MutableStateFlow<List<ClassifyTagsBean>>(emptyList())
    val detailTags: StateFlow<List<ClassifyTagsBean>> = detailTagsFlow

    private val sortVisibleFlow = MutableStateFlow(false)
    val sortVisible: StateFlow<Boolean> = sortVisibleFlow

    private val tabIndexFlow = MutableStateFlow(0)
    val tabIndex: StateFlow<Int> = tabIndexFlow

    /**
     * true: the first sort (hot), false: the second (newest).
     */
    private val sortFirstFlow = MutableStateFlow(true)
    val sortFirst: StateFlow<Boolean> = sortFirstFlow

    /**
     * Loads the tags; the first is selected. A failure with no tags shown shows the error view.
     */
    fun getClassifyTabs() {
        viewModelScope.launch {
            if (tagsFlow.value.isEmpty()) {
                loadStatusFlow.value = LoadingView.StatusType.LOADING
            }
            val model = HomeRepository.getClassifyTagList()
            val data = model.data
            if (model.isSuccess() && data != null) {
                val selectedId = tagsFlow.value.firstOrNull { it.localIsSelect }?.tagid
                val selected = data.firstOrNull { it.tagid == selectedId } ?: data.firstOrNull()
                tagsFlow.value = data.map { it.copy(localIsSelect = it === selected) }
                detailTagsFlow.value = data
                sortVisibleFlow.value = data.isNotEmpty()
                tabIndexFlow.value = if (selected == null) 0 else data.indexOf(selected)
                loadStatusFlow.value = if (data.isEmpty()) LoadingView.StatusType.EMPTY else LoadingView.StatusType.HIDE
            } else if (tagsFlow.value.isEmpty()) {
                loadStatusFlow.value = LoadingView.StatusType.ERROR
            }
        }
    }

    /**
     * Selects the tag with this id and shows its page; an unknown id changes nothing.
     */
    fun selectTag(tagId: Int) {
        val current = tagsFlow.value
        val index = current.indexOfFirst { it.tagid == tagId }
        if (index == -1) return
        tagsFlow.value = current.map { it.copy(localIsSelect = it.tagid == tagId) }
        tabIndexFlow.value = index
    }

    fun selectSortItemStatus(isFirst: Boolean) {
        sortFirstFlow.value = isFirst
    }
}
