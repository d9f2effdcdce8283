package com.dalsalor.game_component.ui.fragment.game_search_result

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.SearchRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.SearchGameResultBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 搜索结果：按关键字加载的游戏，下拉刷新重新搜索第一页
 */
class GameSearchResultFragmentViewModel : BaseViewModel() {

    private var keyword = ""

    private val _results = MutableStateFlow<List<SearchGameResultBean>>(emptyList())
    val results: StateFlow<List<SearchGameResultBean>> = _results

    private val _status = MutableStateFlow(LoadingView.StatusType.LOADING)
    val status: StateFlow<LoadingView.StatusType> = _status

    fun search(keyword: String) {
        this.keyword = keyword
        refresh()
    }

    fun refresh() {
        if (keyword.isEmpty()) return
        viewModelScope.launch {
            _status.value = LoadingView.StatusType.LOADING
            val model = SearchRepository.searchGame(keyword, 1)
            val list = model.data?.list
            if (model.isFail() || list == null) {
                _status.value = LoadingView.StatusType.ERROR
                ToastUtils.showToastOnApp(model.message)
                return@launch
            }
            _results.value = list
            _status.value = if (list.isEmpty()) LoadingView.StatusType.EMPTY else LoadingView.StatusType.HIDE
        }
    }
}
