/*
 * Loads one gift's details and its fan account list, and exposes the results as flows.
 * getGiftDetail reads giftId, so giftId must be set before the call. It puts the detail in a
 * StateFlow, then emits HIDE, or emits ERROR when the response is null or failed.
 * findGiftFanAccount wraps its request in showLoading and dismissLoading and emits the list
 * through a SharedFlow. Both run in viewModelScope.
 */
package com.dalsalor.gift_component.ui.activities.game_gift_detail

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.GiftRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.GameGiftDetailBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GameGiftDetailViewModel : BaseViewModel() {

    /**
     * Stays 0 unless the caller sets it, and 0 is then sent as the id.
     */
    var giftId = 0

    /**
     * This flow has no replay, so a status emitted while nothing is collecting is lost.
     */
    val loadStatus = MutableSharedFlow<LoadingView.StatusType>()
    val loadingStateFlow: SharedFlow<LoadingView.StatusType> = loadStatus

    // 礼包详情
    val giftDetailState = MutableStateFlow<GameGiftDetailBean?>(null)
    val giftDetailStateFlow: StateFlow<GameGiftDetailBean?> = giftDetailState

    // 获取礼包详情
    fun getGiftDetail(){
        viewModelScope.launch {
            val data = GiftRepository.getGameGiftDetail(giftId)
            if (data == null){
                loadStatus.emit(LoadingView.StatusType.ERROR)
                ToastUtils.showToastOnApp("数据错误")
                return@launch
            }

            val giftDetailVo = data.giftDetailVo
            // A successful response with no giftDetailVo is also treated as an error and shows the
            // server message.
            if (data.isFail() || giftDetailVo == null){
                loadStatus.emit(LoadingView.StatusType.ERROR)
                ToastUtils.showToastOnApp(data.message)
                return@launch
            }

            // The detail is stored before HIDE is emitted, so it is already available when the
            // loading view goes away.
            giftDetailState.value = giftDetailVo

            loadStatus.emit(LoadingView.StatusType.HIDE)
        }
    }

    val fanAccountList = MutableSharedFlow<List<*>?>()
    val fanAccountListFlow: SharedFlow<List<*>?> = fanAccountList

    fun findGiftFanAccount(data: GameGiftDetailBean){
        viewModelScope.launch {
            showLoading()
            val giftFanAccountList = GiftRepository.getGiftFanAccountList(data.id, data.giftType)
            // Loading is dismissed before the result is checked, so it also closes when the
            // request fails.
            dismissLoading()
            val accountList = giftFanAccountList.data
            if (giftFanAccountList.isFail() || accountList == null){
                ToastUtils.showToastOnApp(giftFanAccountList.message)
                return@launch
            }
            // Like loadStatus, this flow has no replay, so a list emitted while nothing is
            // collecting is lost.
            fanAccountList.emit(accountList)
        }
    }
}
