/*
 * Holds the user info screen's state as read-only StateFlows backed by private mutable ones: the
 * voucher count, two action lists and the activity cover. Each loader launches in viewModelScope.
 * A loader writes its flow only once it has a usable value, so a failed request leaves the
 * previous value in place.
 */
package com.dalsalor.user_component.ui.fragment.user_info

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.network.repository.UserRepository
import com.dalsalor.common_component.network.repository.VoucherRepository
import com.dalsalor.data_component.bean.UserActionHeaderBean
import com.dalsalor.data_component.data.ActivityCoverBean
import com.dalsalor.user_component.enums.UserCommonAction
import com.dalsalor.user_component.enums.UserOtherAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserInfoFragmentViewModel : BaseViewModel() {
    private val _voucherNum = MutableStateFlow<Int>(0)
    val voucherNumFlow: StateFlow<Int> = _voucherNum
    private val _actionList = MutableStateFlow<List<Any>>(emptyList())
    val actionListFlow: StateFlow<List<Any>> = _actionList
    private val _otherActionList = MutableStateFlow<List<Any>>(emptyList())
    val otherActionListFlow: StateFlow<List<Any>> = _otherActionList

    private val _activityCover = MutableStateFlow(ActivityCoverBean())
    val activityCoverFlow: StateFlow<ActivityCoverBean> = _activityCover


    /**
     * 获取代金券数量
     */
    fun getVoucherNum() {
        // When the user is logged out, the count is reset to 0 and no request is made.
        if (!UserInfoManager.Holder.instance.isLogin()){
            viewModelScope.launch {
                _voucherNum.value = 0
            }
            return
        }
        viewModelScope.launch {
            VoucherRepository.getVoucherNum().apply {
                // On failure or null data, the earlier count stays.
                if (isSuccess() && data!=null){
                    _voucherNum.value = data!!
                }
            }
        }
    }

    /**
     * 快捷功能列表
     */
    fun getActionList() {
        viewModelScope.launch {
            val list = mutableListOf<Any>()
            list.add(UserActionHeaderBean("常用功能"))
            list.addAll(UserCommonAction.values())
            val userInfo = UserInfoManager.Holder.instance.getUserInfo()
            // 无月卡 移除月卡
            val showMonthCard = userInfo?.fanBuyMonth == 1 || userInfo?.fanBuyMonth == 2
            list.removeAll { it == UserCommonAction.MONTH_CARD && !showMonthCard }
            // PAY_ACCOUNT stays only when inGmwhitelist is exactly 1; null user info removes it.
            val showPayAccount = userInfo?.inGmwhitelist == 1
            list.removeAll { it == UserCommonAction.PAY_ACCOUNT && !showPayAccount }
            _actionList.value = list

            // This list is not filtered by user state: it is the header plus every
            // UserOtherAction.
            val otherList = mutableListOf<Any>()
            otherList.add(UserActionHeaderBean("其他功能"))
            otherList.addAll(UserOtherAction.values())
            _otherActionList.value = otherList
        }
    }


    fun getActivityCover() {
        viewModelScope.launch {
            UserRepository.getActivityCover().apply {
                // The same rule applies as for the voucher count: the cover changes only on
                // success with non-null data.
                if (isSuccess() && data!=null){
                    _activityCover.value = data!!
                }
            }
        }
    }

}
