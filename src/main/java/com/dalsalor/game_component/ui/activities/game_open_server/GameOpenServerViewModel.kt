/*
 * Holds one game's open-server list for the open-server page: getNewOpenServer loads it and
 * records the game id, and setOpenServerReserveStatus toggles one entry's reservation using that
 * id. Until a load has run, reservations are sent with game id -1. The page observes the list, a
 * swipe-end signal and the loading-page state.
 */
package com.dalsalor.game_component.ui.activities.game_open_server

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.GameDetailRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.utils.bridge.GameNotifyBridge
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.GameOpenServerBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GameOpenServerViewModel : BaseViewModel() {

    private var gameId = -1

    // 开服列表
    private val _openServerList = MutableStateFlow<List<GameOpenServerBean>>(emptyList())
    val openServerList: StateFlow<List<GameOpenServerBean>> = _openServerList

    // 下拉刷新结束
    private val _swipeStatus = MutableSharedFlow<Boolean>()
    /**
     * Without replay, a swipe-end value emitted while nothing collects is dropped.
     */
    val swipeStatus: SharedFlow<Boolean> = _swipeStatus

    // 加载页状态
    private val _loadingViewStatus = MutableStateFlow(LoadingView.StatusType.LOADING)
    val loadingViewStatus: StateFlow<LoadingView.StatusType> = _loadingViewStatus

    fun getNewOpenServer(gameId: Int) {
        this.gameId = gameId
        viewModelScope.launch {
            val model = GameDetailRepository.getNewOpenServerList(gameId)
            // Emitted before the result is checked, so refreshing stops on failure too.
            _swipeStatus.emit(false)
            if (model.isFail()) {
                // 已有列表时只提示，没有时显示错误页
                if (_openServerList.value.isEmpty()) _loadingViewStatus.value = LoadingView.StatusType.ERROR
                ToastUtils.showToastOnApp(model.message)
                return@launch
            }
            _openServerList.value = model.openServerList
            // An empty successful list shows the empty page; any rows hide the loading page.
            _loadingViewStatus.value =
                if (model.openServerList.isEmpty()) LoadingView.StatusType.EMPTY else LoadingView.StatusType.HIDE
        }
    }

    /**
     * 切换一个区服的预约状态：0 预约，1 取消预约
     */
    fun setOpenServerReserveStatus(bean: GameOpenServerBean) {
        viewModelScope.launch {
            // reserveBtn 0 sends 1; any other value sends 0.
            val reserve = if (bean.reserveBtn == 0) 1 else 0
            val result = GameDetailRepository.bookGameOpenServer(bean.id, gameId, reserve)
            if (result.isFail()) {
                ToastUtils.showToastOnApp(result.message)
                return@launch
            }
            val updated = bean.copy(reserveBtn = reserve)
            // Only the entry with the same id is replaced, and the local list changes only after
            // the server call succeeds.
            _openServerList.value = _openServerList.value.map { if (it.id == bean.id) updated else it }
            ToastUtils.showToastOnApp(if (reserve == 1) "预约成功" else "已取消预约")
            GameNotifyBridge.markOpenServerReserved(updated)
        }
    }
}
