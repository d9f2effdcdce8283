/*
 * Holds the home-screen skin as a StateFlow seeded with an empty HomeSkinBean and starts network
 * calls in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.dalsalor.compat_component.mvp.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.CommonRepository
import com.dalsalor.common_component.network.repository.HomeRepository
import com.dalsalor.data_component.data.HomeSkinBean
import com.dalsalor.data_component.enums.AppUpdateStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    private val homeSkinState = MutableStateFlow(HomeSkinBean())
    val homeSkin = homeSkinState

    /**
     * 主界面换肤
     */
    fun getHomeSkin() {
        viewModelScope.launch {
            val model = HomeRepository.getHomeSkin()
            // A failed or empty response emits nothing, so collectors keep the last successful
            // skin.
            if (model.isFail() || model.data == null) return@launch
            homeSkinState.emit(model.data!!)
        }
    }

    /**
     * 上报应用更新状态
     */
    fun reportUpdateStatus(status: AppUpdateStatus, versionName: String) {
        viewModelScope.launch {
            // The result is not observed; callers get no success or failure signal.
            CommonRepository.reportUpdateStatus(status, versionName)
        }
    }
}
