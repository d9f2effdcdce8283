package com.dalsalor.user_component.ui.activities.user_voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsalor.data_component.data.UserVoucherBean

/**
 * 我的代金券列表：记录用户点了哪一张券，交由列表页处理。
 */
class UserVoucherViewModel : ViewModel() {

    /**
     * The voucher last tapped; the screen observes it.
     */
    val voucherClick = MutableLiveData<UserVoucherBean>()

    fun onVoucherClick(item: UserVoucherBean) {
        voucherClick.value = item
    }
}
