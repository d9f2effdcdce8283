/*
 * Holds no state. Each call builds a fresh Requester, so concurrent calls share nothing.
 */
package com.dalsalor.common_component.network.repository

import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.enums.AppUpdateStatus
import com.dalsalor.data_component.model.BaseDataModel

/**
 * 通用请求
 */
object CommonRepository {

    /**
     * 上报应用更新状态：状态码与版本名随 POST 请求发出。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    suspend fun reportUpdateStatus(status: AppUpdateStatus, versionName: String): BaseDataModel<Any> {
        val requester = Requester()
        // putParam takes the value first and the key second.
        requester.putParam(status.status, "status")
        requester.putParam(versionName, "versionName")
        return requester.doPost {
            // A null from the API becomes the failure model, so the lambda never hands back null.
            ApiClient.shared.reportUpdateStatus(it) ?: BaseDataModel.onFail()
        }
    }
}
