/*
 * Loads the whole voucher list in one request and wraps it as a single PagingData for the paging
 * adapter. After each load it sets the load status and emits on refreshing. voucherClick records
 * the last voucher passed to onVoucherClick.
 */
package com.dalsalor.user_component.ui.activities.user_voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.api.ApiClient
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.nonNullValues
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.UserVoucherBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 我的代金券：可用代金券列表，以及用户点了哪一张券。
 */
class UserVoucherViewModel : BaseViewModel() {

    /**
     * The voucher last tapped; the screen observes it.
     */
    val voucherClick = MutableLiveData<UserVoucherBean>()

    /**
     * Starts empty, so no rows are shown before the first load.
     */
    private val _vouchers = MutableStateFlow<PagingData<UserVoucherBean>>(PagingData.empty())
    val vouchers: StateFlow<PagingData<UserVoucherBean>> = _vouchers

    /**
     * LOADING until refresh finishes.
     */
    private val _loadingStatus = MutableStateFlow(LoadingView.StatusType.LOADING)
    val loadingStatus: StateFlow<LoadingView.StatusType> = _loadingStatus

    /** Emits after each load, so the pull-to-refresh spinner can stop. */
    private val _refreshing = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val refreshing: SharedFlow<Boolean> = _refreshing

    fun onVoucherClick(item: UserVoucherBean) {
        // LiveData.setValue must be called on the main thread.
        voucherClick.value = item
    }

    /**
     * Loads the whole list again. A failed request shows the error state and keeps no rows.
     */
    fun refresh() {
        viewModelScope.launch {
            // A null response becomes BaseDataModel.onFail(), so it takes the failure path below.
            val result = Requester().doGet { ApiClient.shared.getVoucherList(it.nonNullValues()) ?: BaseDataModel.onFail() }
            // A success with null data counts as an empty list. Example: a success with 3 vouchers
            // gives HIDE, a success with null data gives EMPTY, and a failure gives ERROR with no
            // rows.
            val list = if (result.isSuccess()) result.data ?: emptyList() else emptyList()
            _vouchers.value = PagingData.from(list)
            _loadingStatus.value = when {
                // Failure is checked first, so a failed load shows ERROR even though its list is
                // also empty.
                !result.isSuccess() -> LoadingView.StatusType.ERROR
                list.isEmpty() -> LoadingView.StatusType.EMPTY
                else -> LoadingView.StatusType.HIDE
            }
            // With no collector the value is dropped. The buffer of one lets emit return without
            // waiting for a slow collector.
            _refreshing.emit(true)
        }
    }
}
