/*
 * Turns the keyword into paged results: each non-empty keyword switches to a fresh repository
 * paging flow, and every loaded item is recorded in owners. A hot-word row is appended once the
 * source has no more pages. updateDownloadTask rewrites the download entity of recorded items and
 * signals showPayloadFlow so that rows refresh only their download state.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.download.DownloadTaskMapper
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.SearchRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.SearchGameResultBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 搜索结果：按关键字分页加载的游戏，列表末尾一行（classifygameId 为 -102）给出热搜词与申请上架入口
 */
class GameSearchResultFragmentViewModel : BaseViewModel() {

    /**
     * Starts empty, and empty keywords are filtered out, so nothing loads before the first search.
     */
    private val keyword = MutableStateFlow("")

    /**
     * 已加载的结果项，下载任务变化时更新其中的任务
     */
    private val owners = CopyOnWriteArrayList<DownloadEntityOwner<SearchGameResultBean>>()

    /**
     * 下载任务有变化时发出，结果页据此只刷新各行的下载状态
     */
    val showPayloadFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * 当前关键字的分页结果
     */
    val multiListStateFlow: StateFlow<PagingData<DownloadEntityOwner<SearchGameResultBean>>> = keyword
        .filter { it.isNotEmpty() }
        .flatMapLatest { word ->
            owners.clear()
            // Each new PagingData, such as one after a refresh, clears owners before its items are
            // added again.
            SearchRepository.getSearchGamePagingFlow(word).map { data ->
                owners.clear()
                // The separator lambda returns a row only at the very end (after == null); there,
                // before is null only when there are no results, which gives hasSearchResult
                // false.
                data.map { it.also(owners::add) }
                    .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                        if (after != null) null else hotWordRow(before != null)
                    }
            }
        }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    fun search(keyword: String) {
        // Searching the same keyword again emits nothing, since StateFlow skips equal values.
        this.keyword.value = keyword
    }

    /**
     * 更新结果中该任务所属游戏的下载状态；null 时按下载中心重读每一项
     */
    fun updateDownloadTask(task: DownloadTaskEntity?) {
        // A null task refreshes every item; otherwise only items whose classifygameId matches are
        // refreshed.
        owners.filter { task == null || it.bean.classifygameId == task.classifygameId }
            .forEach { it.entity = DownloadTaskMapper.fromSearchGameResult(it.bean) }
        showPayloadFlow.tryEmit(Unit)
    }

    /**
     * 申请上架输入的游戏
     */
    fun applyGame(gameName: String) {
        viewModelScope.launch {
            val model = SearchRepository.saveApplyContent(gameName, keyword.value)
            ToastUtils.showToastOnApp(if (model.isSuccess()) "申请已提交" else model.message)
        }
    }

    /**
     * 结果末尾的热搜词一行：[hasSearchResult] 为是否搜到了游戏
     */
    private suspend fun hotWordRow(hasSearchResult: Boolean): DownloadEntityOwner<SearchGameResultBean> {
        // The hot words are fetched again each time this row is built.
        val bean = SearchGameResultBean(
            classifygameId = -102,
            hasSearchResult = hasSearchResult,
            searchHotWord = SearchRepository.getSearchHotWords().hotkeyList
        )
        return DownloadEntityOwner(bean, DownloadTaskEntity())
    }
}
