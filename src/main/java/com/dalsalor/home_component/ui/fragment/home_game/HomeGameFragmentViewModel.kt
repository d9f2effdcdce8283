/*
 * Builds one home tab's card list as LiveData. The repository's pages are cached in viewModelScope
 * and then combined with a counter, so each counter bump re-maps every card's games to fresh
 * download tasks. templateId must be set before cardPagingData is first read, because the lazy
 * block reads it only then.
 */
package com.dalsalor.home_component.ui.fragment.home_game

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.download.DownloadTaskMapper
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.HomeRepository
import com.dalsalor.data_component.data.HomeCardBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * 首页一个子 tab 的卡片：按页加载，卡片里的游戏每次下载状态变化时重新带上下载任务
 */
class HomeGameFragmentViewModel : BaseViewModel() {

    // 所属模版 ID，需在读取 cardPagingData 前设置
    var templateId: Int = 0

    // 每次下载变化加一，使已加载的卡片重新计算下载任务
    private val downloadVersion = MutableStateFlow(0)

    /**
     * Built once on first access; changing templateId afterwards does not change this list.
     */
    val cardPagingData: LiveData<PagingData<HomeCardBean>> by lazy {
        HomeRepository.getHomeCardPagingFlow(templateId)
            .cachedIn(viewModelScope)
            .combine(downloadVersion) { data, _ ->
                data.map { card ->
                    card.copy(downloadTasks = card.gameList.map { DownloadTaskMapper.fromHomeCardDiscountGame(it) })
                }
            }
            .asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * 下载任务 [task] 有变化（null 为全部刷新）
     */
    fun updateDownload(task: DownloadTaskEntity?) {
        // Each call bumps the counter, for example from 0 to 1, which makes combine re-map the
        // latest cached pages.
        downloadVersion.value = downloadVersion.value + 1
    }
}
