/*
 * Loads the whole voucher history in one request and publishes it as a plain list. It sets the
 * load status from the result and then emits on refreshing so the screen can stop its spinner.
 * Each refresh replaces the earlier list.
 */
package com.dalsalor.user_component.ui.activities.user_voucher_history

import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.nonNullValues
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.UserVoucherHistoryBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 代金券历史：已使用或已过期的代金券。
 */
class UserVoucherHistoryViewModel : BaseViewModel() {

    /**
     * Starts empty, so the screen shows no rows before the first load.
     */
    private val _historyList = MutableStateFlow<List<UserVoucherHistoryBean>>(emptyList())
    val historyList: StateFlow<List<UserVoucherHistoryBean>> = _historyList

    private val _loadingStatus = MutableStateFlow(LoadingView.StatusType.LOADING)
    val loadingStatus: StateFlow<LoadingView.StatusType> = _loadingStatus

    /** Emits after each load, so the pull-to-refresh spinner can stop. */
    private val _refreshing = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val refreshing: SharedFlow<Boolean> = _refreshing

    /**
     * Loads the whole history again. A failed request shows the error state and keeps no rows.
     */
    fun refresh() {
        viewModelScope.launch {
            // A null response becomes BaseDataModel.onFail(), so it takes the failure path below.
            val result = Requester().doGet { ApiClient.shared.getVoucherHistory(it.nonNullValues()) ?: BaseDataModel.onFail() }
            // A success with null data counts as an empty list. Example: a success with 2 records
            // gives HIDE, a success with null data gives EMPTY, and a failure gives ERROR.
            val list = if (result.isSuccess()) result.data ?: emptyList() else emptyList()
            _historyList.value = list
            _loadingStatus.value = when {
                // Failure is checked first, so a failed load shows ERROR, not EMPTY.
                !result.isSuccess() -> LoadingView.StatusType.ERROR
                list.isEmpty() -> LoadingView.StatusType.EMPTY
                else -> LoadingView.StatusType.HIDE
            }
            // Without a collector this value is dropped. The buffer of one lets emit return
            // without waiting.
            _refreshing.emit(true)
        }
    }
}
