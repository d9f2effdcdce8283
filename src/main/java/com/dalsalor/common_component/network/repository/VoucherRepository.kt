package com.dalsalor.common_component.network.repository

import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.model.BaseDataModel

/**
 * 代金券相关请求
 */
object VoucherRepository {

    /**
     * 当前用户可用代金券数量
     */
    suspend fun getVoucherNum(): BaseDataModel<Int> =
        Requester().doGet { ApiClient.shared.getVoucherCount(it.nonNullValues()) ?: BaseDataModel.onFail() }
}
