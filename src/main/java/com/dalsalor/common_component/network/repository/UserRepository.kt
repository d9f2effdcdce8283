package com.dalsalor.common_component.network.repository

import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.data.PayAccountBindAddressBean
import com.dalsalor.data_component.enums.PayAccountType
import com.dalsalor.data_component.model.BaseDataModel

/**
 * 用户中心相关请求
 */
object UserRepository {

    /**
     * 支付账号（微信、支付宝）绑定地址
     */
    suspend fun getPayAccountBindAddress(type: PayAccountType): BaseDataModel<PayAccountBindAddressBean> =
        Requester().apply { putParam(type.type, "type") }
            .doPost { ApiClient.shared.getAccountBindUrl(it) ?: BaseDataModel.onFail() }
}
