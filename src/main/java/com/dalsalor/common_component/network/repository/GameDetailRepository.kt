/*
 * Stateless request helpers for a game's pages. Each suspend call builds a fresh Requester with
 * its parameters. A GET passes the map through nonNullValues, which drops null values, and a POST
 * sends the map as built. A null API answer becomes BaseDataModel.onFail(). getSaleGamePagingFlow
 * uses PagingRequester to return a Paging flow instead. getGameDetailFlow runs one detail request
 * when first collected and keeps the detail in the given scope, so later collectors get it at
 * once; if that request fails, the flow never emits.
 */
package com.dalsalor.common_component.network.repository

import androidx.paging.PagingData
import app.api.ApiClient
import com.dalsalor.common_component.network.request.PagingRequester
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.data.GameDetailRecommendBean
import com.dalsalor.data_component.data.GameDetailWelfareNumBean
import com.dalsalor.data_component.data.GameDownloadPlatformBean
import com.dalsalor.data_component.data.GameRechargePlatformBean
import com.dalsalor.data_component.data.GameOpenServerListModel
import com.dalsalor.data_component.data.GameTopicBean
import com.dalsalor.data_component.data.GameTransactionBean
import com.dalsalor.data_component.data.GameVipAllBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * 游戏详情、开服表等游戏相关请求
 */
object GameDetailRepository {

    /**
     * 一个游戏的开服表；请求失败时得到一个失败的 [GameOpenServerListModel]
     */
    suspend fun getNewOpenServerList(gameId: Int): GameOpenServerListModel {
        // The GET is typed as Any, so the answer comes back as whatever model the API built.
        val result = Requester().apply { putParam(gameId, "gameId") }
            .doGet<Any> { ApiClient.shared.getOpenServerList(it.nonNullValues()) }
        // An answer that is already a GameOpenServerListModel is returned as is. Otherwise its
        // code, message and exception are copied into an empty GameOpenServerListModel, so callers
        // always get that type.
        return result as? GameOpenServerListModel ?: GameOpenServerListModel().also {
            it.code = result.code
            it.message = result.message
            it.exception = result.exception
        }
    }

    /**
     * 游戏在售的角色，按页加载
     */
    fun getSaleGamePagingFlow(gameId: Int): Flow<PagingData<GameTransactionBean>> =
        PagingRequester().apply { putParam(gameId, "gameId") }
            .doGet<GameTransactionBean> { ApiClient.shared.getSaleGameDetails(it.nonNullValues()) ?: BaseDataModel.onFail() }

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
            // The three values go into one POST unchecked, so a reserve other than 0 or 1 reaches
            // the server as given.
            putParam(openServerId, "openServerId")
            putParam(gameId, "gameId")
            putParam(reserve, "reserve")
        }.doPost { ApiClient.shared.bookGameOpenServer(it) ?: BaseDataModel.onFail() }

    /**
     * 游戏详情；platformId 小于 0 时不带
     */
    suspend fun getGameDetail(gameId: Int, platformId: Int = -1): BaseDataModel<GameDetailBean> =
        Requester().apply {
            putParam(gameId, "gameId")
            // Only the default -1 and other negatives leave platformId out; 0 is sent as a real
            // platform.
            if (platformId >= 0) putParam(platformId, "platformId")
        }.doGet { ApiClient.shared.getClassifyGameDetail(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 游戏详情的一次请求作为流，成功时发出详情，在 scope 里共享
     */
    fun getGameDetailFlow(gameId: Int, scope: CoroutineScope): Flow<GameDetailBean> =
        flow { emit(getGameDetail(gameId).data) }
            .filterNotNull()
            .stateIn(scope, SharingStarted.Lazily, null)
            .filterNotNull()

    /**
     * 游戏详情里的专题
     */
    suspend fun getGameTopicList(gameId: Int): BaseDataModel<List<GameTopicBean>> =
        Requester().apply { putParam(gameId, "gameId") }
            .doGet { ApiClient.shared.getGameTopicList(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 预约一个未上线的游戏
     */
    suspend fun reserveGame(gameId: Int): BaseDataModel<Any> =
        Requester().apply { putParam(gameId, "gameId") }
            .doGet { ApiClient.shared.reserveGame(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 详情页底部的相关推荐游戏
     */
    suspend fun getRecommendGame(gameId: Int): BaseDataModel<List<GameDetailRecommendBean>> =
        Requester().apply { putParam(gameId, "gameId") }
            .doGet { ApiClient.shared.getRecommendList(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 游戏顶部的礼包、代金券与福利数量
     */
    suspend fun getGameTopWelfare(gameId: Int): BaseDataModel<GameDetailWelfareNumBean> =
        Requester().apply { putParam(gameId, "gameId") }
            .doGet { ApiClient.shared.getClassifyGameTopWelfare(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 游戏可下载的平台
     */
    suspend fun getGameDownloadPlatforms(gameId: Int): BaseDataModel<List<GameDownloadPlatformBean>> =
        Requester().apply { putParam(gameId, "gameId") }
            .doPost { ApiClient.shared.getGameDownloadPlatforms(it) ?: BaseDataModel.onFail() }

    /**
     * 游戏可充值的平台
     */
    suspend fun getGameRechargePlatforms(gameId: Int): BaseDataModel<List<GameRechargePlatformBean>> =
        Requester().apply { putParam(gameId, "gameId") }
            .doPost { ApiClient.shared.getGameRechargePlatforms(it) ?: BaseDataModel.onFail() }

    /**
     * 关注（follow=true）或取消关注一个游戏
     */
    suspend fun followGame(gameId: Int, follow: Boolean): BaseDataModel<Any> =
        Requester().apply { putParam(gameId, "classifygameId") }
            .doGet {
                (if (follow) ApiClient.shared.followGame(it.nonNullValues())
                else ApiClient.shared.cancelFollow(it.nonNullValues())) ?: BaseDataModel.onFail()
            }
}

/**
 * ApiService 的查询参数不收空值
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.nonNullValues(): Map<String, Any> = filterValues { it != null } as Map<String, Any>
