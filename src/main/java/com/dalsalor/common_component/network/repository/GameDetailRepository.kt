package com.dalsalor.common_component.network.repository

import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.data.GameOpenServerListModel
import com.dalsalor.data_component.data.GameVipAllBean
import com.dalsalor.data_component.model.BaseDataModel

/**
 * 游戏详情、开服表等游戏相关请求
 */
object GameDetailRepository {

    /**
     * 一个游戏的开服表；请求失败时得到一个失败的 [GameOpenServerListModel]
     */
    suspend fun getNewOpenServerList(gameId: Int): GameOpenServerListModel {
        val result = Requester().apply { putParam(gameId, "gameId") }
            .doGet<Any> { ApiClient.shared.getOpenServerList(it.nonNullValues()) }
        return result as? GameOpenServerListModel ?: GameOpenServerListModel().also {
            it.code = result.code
            it.message = result.message
            it.exception = result.exception
        }
    }

    /**
     * 游戏的VIP价格表
     */
    suspend fun getGameVip(gameId: Int): BaseDataModel<GameVipAllBean> =
        Requester().apply { putParam(gameId, "gameId") }
            .doGet { ApiClient.shared.getClassifyGameVipList(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 预约（reserve=1）或取消预约（reserve=0）一个区服的开服提醒
     */
    suspend fun bookGameOpenServer(openServerId: Int, gameId: Int, reserve: Int): BaseDataModel<Any> =
        Requester().apply {
            putParam(openServerId, "openServerId")
            putParam(gameId, "gameId")
            putParam(reserve, "reserve")
        }.doPost { ApiClient.shared.bookGameOpenServer(it) ?: BaseDataModel.onFail() }
}

/**
 * ApiService 的查询参数不收空值
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.nonNullValues(): Map<String, Any> = filterValues { it != null } as Map<String, Any>
