/*
 * Provides the paged platform activities and the booking of one of them. pagingData is built once,
 * cached in viewModelScope and exposed as LiveData. appointActive posts the activity id. On
 * success the bean is emitted on appointSuccess; on failure the server's message is shown as a
 * toast.
 */
package com.dalsalor.user_component.ui.fragment.active_center_platform

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api.ApiClient
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.request.PagingRequester
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.data_component.data.PlatformActiveBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The platform activities of the activity centre, and booking one.
 */
class ActiveCenterPlatformViewModel : BaseViewModel() {

    val pagingData: LiveData<PagingData<PlatformActiveBean>> =
        PagingRequester().doGet {
            // Null values are dropped, so the cast to a map of non-null values holds.
            @Suppress("UNCHECKED_CAST")
            ApiClient.shared.getBlindBoxActivityPage(it.filterValues { v -> v != null } as Map<String, Any>)
        }.cachedIn(viewModelScope).asLiveData()

    /** Emits once an activity has been booked. */
    private val _appointSuccess = MutableSharedFlow<PlatformActiveBean>(extraBufferCapacity = 1)
    /**
     * There is no replay, so a value emitted while nothing collects is lost. The one-slot buffer
     * lets emit return without waiting on a slow collector.
     */
    val appointSuccess: SharedFlow<PlatformActiveBean> = _appointSuccess

    fun appointActive(bean: PlatformActiveBean) {
        viewModelScope.launch {
            val result = Requester().apply { putParam(bean.id, "id") }
                .doPost { ApiClient.shared.appointBlindBox(it) ?: BaseDataModel.onFail() }
            if (result.isSuccess()) {
                _appointSuccess.emit(bean)
            } else {
                ToastUtils.showToastOnApp(result.message)
            }
        }
    }
}
