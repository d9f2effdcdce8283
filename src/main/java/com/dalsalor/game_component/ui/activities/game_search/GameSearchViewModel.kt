/*
 * Holds state shared by the search page and its fragments: the hint, the typed or clicked text,
 * recommended games, hot words and the stream of submitted keywords. search publishes a keyword
 * first, then records it in the search history database on the IO dispatcher.
 */
package com.dalsalor.game_component.ui.activities.game_search

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.SearchRepository
import com.dalsalor.data_component.data.SearchGameResultBean
import com.dalsalor.data_component.entity.SearchHistoryEntity
import database.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameSearchViewModel : BaseViewModel() {

    /**
     * 发起搜索的关键字，每次搜索都发出，预览页据此切换到结果页
     */
    private val _searchKeywordFlow = MutableSharedFlow<String>(replay = 1)
    /**
     * replay = 1 lets a collector that starts after a search, such as a newly shown result page,
     * still receive the last keyword.
     */
    val searchKeywordFlow: SharedFlow<String> = _searchKeywordFlow

    /**
     * 搜索框hint（默认关键字），空关键字搜索时用它
     */
    private val _searchHintFlow = MutableStateFlow("")
    val searchHintFlow: StateFlow<String> = _searchHintFlow

    /**
     * 搜索框当前文字（输入或点击热词）
     */
    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow: StateFlow<String> = _searchTextFlow

    /**
     * 搜索推荐的游戏
     */
    private val _searchRecommendFlow = MutableStateFlow<List<SearchGameResultBean>>(emptyList())
    val searchRecommendFlow: StateFlow<List<SearchGameResultBean>> = _searchRecommendFlow

    /**
     * 结果页给出的热搜词
     */
    private val _hotWordFlow = MutableStateFlow<List<String>>(emptyList())
    val hotWordFlow: StateFlow<List<String>> = _hotWordFlow

    fun getSearchDefaultKey() {
        viewModelScope.launch {
            val model = SearchRepository.getSearchDefaultKey()
            if (model.isSuccess() && model.defaultKey.isNotEmpty()) {
                // A failed call or an empty default key leaves the hint unchanged, initially
                // empty.
                _searchHintFlow.value = model.defaultKey
            }
        }
    }

    fun getSearchRecommend() {
        viewModelScope.launch {
            val model = SearchRepository.getSearchRecommend()
            val data = model.data
            if (model.isSuccess() && data != null) {
                // A failure or null data keeps the previous recommendations.
                _searchRecommendFlow.value = data
            }
        }
    }

    fun changeSearchTextByInput(text: String) {
        // StateFlow skips a value equal to the current one, so setting the same text twice
        // notifies collectors once.
        _searchTextFlow.value = text
    }

    fun changeSearchTextByClick(text: String) {
        _searchTextFlow.value = text
    }

    fun search(keyword: String) {
        viewModelScope.launch {
            // Emitted before the insert, so the results page gets the keyword without waiting for
            // the database.
            _searchKeywordFlow.emit(keyword)
            // 记入搜索历史，预览页下次加载时显示
            withContext(Dispatchers.IO) {
                DatabaseProvider.instance.searchHistoryDao().insert(SearchHistoryEntity(keyword))
            }
        }
    }

    fun emitHotWord(hotWord: List<String>) {
        _hotWordFlow.value = hotWord
    }
}
