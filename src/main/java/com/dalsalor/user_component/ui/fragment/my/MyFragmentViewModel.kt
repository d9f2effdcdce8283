package com.dalsalor.user_component.ui.fragment.my

import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.data.UserInfoBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the "My" tab: the signed-in user, the unread message count, the eased scroll offset
 * the game pages follow and the game sub-tab to show.
 */
class MyFragmentViewModel : BaseViewModel() {

    val userInfo: StateFlow<UserInfoBean?> = UserInfoManager.Holder.instance.userInfoFlow

    private val _messageNum = MutableStateFlow(0)
    val messageNum: StateFlow<Int> = _messageNum

    private val _scrollOffset = MutableStateFlow(0f)
    val scrollOffset: StateFlow<Float> = _scrollOffset

    /**
     * The same offset, for the pages that only need to know the outer page moved (they stop
     * their own lists' scrolling on each change).
     */
    val rechargeParams: StateFlow<Float> = scrollOffset

    private val _tab = MutableStateFlow(0)
    val tab: StateFlow<Int> = _tab

    /**
     * Signed out, the count is 0 without asking the server.
     */
    fun updateMessageNum() {
        if (!UserInfoManager.Holder.instance.isLogin()) {
            _messageNum.value = 0
            return
        }
        viewModelScope.launch {
            val result = Requester().doGet {
                @Suppress("UNCHECKED_CAST")
                ApiClient.shared.getMessageRedPointStatus(it as Map<String, Any>) ?: BaseDataModel.onFail()
            }
            if (result.isSuccess()) _messageNum.value = result.data ?: 0
        }
    }

    fun dispatchScrollRatio(ratio: Float) {
        _scrollOffset.value = ratio
    }

    fun switchMyGameTab(tab: Int) {
        _tab.value = tab
    }
}
