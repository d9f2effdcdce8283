/*
 * Holds no state. Each call copies the given map into a fresh Requester and posts it.
 */
package com.dalsalor.common_component.network.repository

import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.model.BaseDataModel

/**
 * 游戏下载相关请求
 */
object DownloadRepository {

    /**
     * 上报下载状态：参数加上公共参数后 POST 到下载记录接口。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    suspend fun reportDownloadStatus(params: Map<String, Any>): BaseDataModel<Any> {
        val requester = Requester()
        // Each entry becomes one parameter, so an empty map sends only what Requester adds itself.
        params.forEach { (key, value) -> requester.putParam(value, key) }
        return requester.doPost {
            ApiClient.shared.saveGameDownloadRecord(it) ?: BaseDataModel.onFail()
        }
    }
}
