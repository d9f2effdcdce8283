package com.dalsalor.common_component.network.repository

import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.model.BaseDataModel

/**
 * 游戏相关请求
 */
object GameRepository {

    /**
     * H5 游戏的启动地址；请求失败时为失败的结果
     */
    suspend fun getH5GameUrl(pfGameId: Int): BaseDataModel<String> =
        Requester().apply { putParam(pfGameId, "pfgameId") }
            .doGet { ApiClient.shared.getH5GameUrl(it.nonNullValues()) ?: BaseDataModel.onFail() }
}
