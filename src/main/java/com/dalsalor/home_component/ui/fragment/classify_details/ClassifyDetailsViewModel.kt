package com.dalsalor.home_component.ui.fragment.classify_details

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.HomeRepository
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.ClassifyGameBean
import kotlinx.coroutines.flow.Flow

/**
 * One classify tag's games, in the sort the page chose.
 */
class ClassifyDetailsViewModel : BaseViewModel() {

    private val pagingFlows = HashMap<Pair<Int, Boolean>, Flow<PagingData<DownloadEntityOwner<ClassifyGameBean>>>>()

    /**
     * One list per tag and sort, reused on later calls; cachedIn keeps loaded pages while the list is collected again.
     */
    fun gamePagingFlow(tagId: Int, hotSort: Boolean): Flow<PagingData<DownloadEntityOwner<ClassifyGameBean>>> =
        pagingFlows.getOrPut(tagId to hotSort) {
            HomeRepository.getClassifyTagGamePagingFlow(tagId, hotSort).cachedIn(viewModelScope)
        }
}
