package com.dalsalor.home_component.ui.fragment.home_rank_details

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.HomeRepository
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.HomeRankDetailsBean
import kotlinx.coroutines.flow.Flow

/**
 * One rank's games.
 */
class HomeRankDetailsViewModel : BaseViewModel() {

    private var flow: Flow<PagingData<DownloadEntityOwner<HomeRankDetailsBean>>>? = null

    /**
     * Built once per view model, so the loaded pages survive the page being shown again.
     */
    fun gamePagingFlow(rankId: Int): Flow<PagingData<DownloadEntityOwner<HomeRankDetailsBean>>> =
        flow ?: HomeRepository.getHomeRankGamePagingFlow(rankId).cachedIn(viewModelScope).also { flow = it }
}
