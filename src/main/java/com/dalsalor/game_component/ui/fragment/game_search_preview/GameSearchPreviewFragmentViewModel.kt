/*
 * Loads the search preview in one coroutine: hot recommendations, recently played games and hot
 * words come from the repository in parallel with a search-history query on the IO dispatcher.
 * Each section's flow is updated separately, so a failed section keeps its previous list while the
 * others refresh. After all four finish, loadStatus and refreshComplete report the outcome.
 */
package com.dalsalor.game_component.ui.fragment.game_search_preview

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.SearchRepository
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.SearchHotRecommendBean
import com.dalsalor.data_component.data.SearchRecentPlayBean
import com.dalsalor.data_component.entity.SearchHistoryEntity
import database.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 搜索预览：热门推荐、最近玩过、热搜词与搜索历史
 */
class GameSearchPreviewFragmentViewModel : BaseViewModel() {

    /**
     * Starts at LOADING, so the loading page shows until the first loadData finishes.
     */
    private val _loadStatus = MutableStateFlow(LoadingView.StatusType.LOADING)
    val loadStatus: StateFlow<LoadingView.StatusType> = _loadStatus

    /**
     * No replay: a completion emitted while nothing collects is lost.
     */
    private val _refreshComplete = MutableSharedFlow<Boolean>()
    val refreshComplete: SharedFlow<Boolean> = _refreshComplete

    private val _hotRecommendList = MutableStateFlow<List<SearchHotRecommendBean>>(emptyList())
    val hotRecommendList: StateFlow<List<SearchHotRecommendBean>> = _hotRecommendList

    private val _recentPlayList = MutableStateFlow<List<SearchRecentPlayBean>>(emptyList())
    val recentPlayList: StateFlow<List<SearchRecentPlayBean>> = _recentPlayList

    private val _hotSearchList = MutableStateFlow<List<String>>(emptyList())
    val hotSearchList: StateFlow<List<String>> = _hotSearchList

    private val _searchHistoryList = MutableStateFlow<List<SearchHistoryEntity>>(emptyList())
    val searchHistoryList: StateFlow<List<SearchHistoryEntity>> = _searchHistoryList

    /**
     * 下拉刷新
     */
    fun refresh(isRefresh: Boolean) = loadData(isRefresh)

    /**
     * 四部分并行加载；全部失败且不是刷新时显示错误页，否则隐藏加载页
     */
    fun loadData(isRefresh: Boolean) {
        viewModelScope.launch {
            val hotRecommend = async { SearchRepository.getHotRecommend() }
            val recentPlay = async { SearchRepository.getRecentPlay() }
            val hotWords = async { SearchRepository.getSearchHotWords() }
            val history = async(Dispatchers.IO) { DatabaseProvider.instance.searchHistoryDao().latest(HISTORY_LIMIT) }

            val recommendModel = hotRecommend.await()
            val recentModel = recentPlay.await()
            val hotWordModel = hotWords.await()
            // each row's index gives its rank number (the adapter shows index + 1)
            recommendModel.data?.takeIf { recommendModel.isSuccess() }?.let { _hotRecommendList.value = it.filterNotNull().onEachIndexed { i, bean -> bean.index = i } }
            recentModel.data?.takeIf { recentModel.isSuccess() }?.let { _recentPlayList.value = it }
            if (hotWordModel.isSuccess()) _hotSearchList.value = hotWordModel.hotkeyList
            // The history list always replaces the current one; it is not checked for success.
            _searchHistoryList.value = withContext(Dispatchers.IO) { history.await() }

            // Only the three network results count: for example, recommendations failing while
            // recent play succeeds still hides the loading page.
            val allFailed = recommendModel.isFail() && recentModel.isFail() && hotWordModel.isFail()
            // A refresh never shows the error page, so content already on screen stays visible
            // when everything fails.
            _loadStatus.value = if (allFailed && !isRefresh) LoadingView.StatusType.ERROR else LoadingView.StatusType.HIDE
            // Sent after every load, whether it succeeded or not.
            _refreshComplete.emit(true)
        }
    }

    companion object {
        /**
         * At most this many history rows are read.
         */
        private const val HISTORY_LIMIT = 10
    }
}
