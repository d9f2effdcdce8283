package com.dalsalor.home_component.ui.fragment.classify_test_open

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.HomeRepository
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.ClassifyGameBean
import kotlinx.coroutines.flow.Flow

/**
 * One day's open-test or open-server games.
 */
class ClassifyTestOpenListViewModel : BaseViewModel() {

    private var flow: Flow<PagingData<DownloadEntityOwner<ClassifyGameBean>>>? = null

    /**
     * Built once per view model, so the loaded pages survive the page being shown again.
     */
    fun gamePagingFlow(isTest: Boolean, timeType: Int): Flow<PagingData<DownloadEntityOwner<ClassifyGameBean>>> =
        flow ?: HomeRepository.getOpenGamePagingFlow(isTest, timeType).cachedIn(viewModelScope).also { flow = it }
}
