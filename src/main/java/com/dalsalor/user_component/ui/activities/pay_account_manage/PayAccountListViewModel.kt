/*
 * Holds the paged list of bound accounts and performs unbinding. getBoundList builds the
 * repository flow on the first call and then returns the same flow. unbindAccount shows loading,
 * calls the repository, toasts the outcome and calls back only on success.
 */
package com.dalsalor.user_component.ui.activities.pay_account_manage

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.UserRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.data_component.data.PayAccountBoundBean
import com.dalsalor.data_component.enums.PayAccountType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PayAccountListViewModel : BaseViewModel() {

    /**
     * Once set, it is returned for every later call, even if a different type is passed.
     */
    private var boundList: Flow<PagingData<PayAccountBoundBean>>? = null

    /**
     * 已绑定的 [type] 账号列表；同一页面只建一次，视图重建后沿用
     */
    fun getBoundList(type: PayAccountType): Flow<PagingData<PayAccountBoundBean>> =
        boundList ?: UserRepository.getPayAccountBoundList(type, viewModelScope).also { boundList = it }

    /**
     * 解绑 [accountId]，成功后调用 [onSuccess]
     */
    fun unbindAccount(accountId: String, reason: String, onSuccess: () -> Unit) {
        // Runs in viewModelScope, so the request keeps going if the fragment's view is destroyed.
        viewModelScope.launch {
            showLoading()
            val model = UserRepository.unbindPayAccount(accountId, reason)
            dismissLoading()
            // On failure, the server's message is shown and onSuccess is skipped.
            if (model.isFail()) {
                ToastUtils.show(model.message)
                return@launch
            }
            ToastUtils.show("解绑成功")
            onSuccess()
        }
    }
}
