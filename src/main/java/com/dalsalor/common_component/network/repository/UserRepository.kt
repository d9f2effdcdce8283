/*
 * Builds the user-center requests: pay-account binding and unbinding, the activity cover, the
 * discount account, and paged lists of followed, installed and reserved games, bound accounts and
 * messages. The two pay-account writes go through doPost with the raw parameter map. The reads use
 * doGet with nonNullValues(). Every paged Flow ends in cachedIn(scope), so its PagingData is
 * cached in the caller's scope and can be collected again there without reloading. Each call
 * builds a new flow and a new cache, so a screen should call it once per scope.
 */
package com.dalsalor.common_component.network.repository

import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import androidx.paging.PagingData
import com.dalsalor.common_component.network.request.PagingRequester
import com.dalsalor.data_component.data.ActivityCoverBean
import com.dalsalor.data_component.data.DiscountAccountBean
import com.dalsalor.data_component.data.GameFollowBean
import com.dalsalor.data_component.data.GameReservedBean
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.data.UserMessageBean
import com.dalsalor.data_component.data.PayAccountBindAddressBean
import com.dalsalor.data_component.data.PayAccountBoundBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.paging.cachedIn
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

    /**
     * 已绑定的支付账号（[type] 类型），按页加载，缓存在 [scope] 中
     */
    fun getPayAccountBoundList(type: PayAccountType, scope: CoroutineScope): Flow<PagingData<PayAccountBoundBean>> =
        PagingRequester().apply { putParam(type.type, "type") }
            .doGet { ApiClient.shared.findAccountBound(it.nonNullValues()) ?: BaseDataModel.onFail() }
            .cachedIn(scope)

    /**
     * 解绑支付账号 [accountId]，[reason] 为解绑原因
     */
    suspend fun unbindPayAccount(accountId: String, reason: String): BaseDataModel<Any> =
        Requester().apply {
            // The server key for the account is id, not accountId.
            putParam(accountId, "id")
            // The reason is sent as given, including an empty string.
            putParam(reason, "reason")
        }.doPost { ApiClient.shared.unbindAccount(it) ?: BaseDataModel.onFail() }

    /**
     * 用户中心活动入口封面
     */
    suspend fun getActivityCover(): BaseDataModel<ActivityCoverBean> =
        Requester().doGet { ApiClient.shared.getActivityHome(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 我关注的游戏，按页加载，缓存在 [scope] 中
     */
    fun getUserFollowList(scope: CoroutineScope): Flow<PagingData<GameFollowBean>> =
        PagingRequester().doGet { ApiClient.shared.getFollowGameList(it.nonNullValues()) ?: BaseDataModel.onFail() }
            .cachedIn(scope)

    /**
     * 我的游戏（已安装），按页加载，缓存在 [scope] 中
     */
    fun getUserInstalledGameList(scope: CoroutineScope): Flow<PagingData<UserInstalledGameBean>> =
        PagingRequester().doGet { ApiClient.shared.getUserInstalledGameList(it.nonNullValues()) ?: BaseDataModel.onFail() }
            .cachedIn(scope)

    /**
     * 我预约的游戏，按页加载，缓存在 [scope] 中
     */
    fun getUserReservedList(scope: CoroutineScope): Flow<PagingData<GameReservedBean>> =
        PagingRequester().doGet { ApiClient.shared.getGameReserveList(it.nonNullValues()) ?: BaseDataModel.onFail() }
            .cachedIn(scope)

    /**
     * 该游戏在该平台可领的折扣号码
     */
    suspend fun getDiscountAccount(gameId: Int, platformId: Int): BaseDataModel<DiscountAccountBean> =
        Requester().apply {
            // The game and platform are sent together, so one game can have a different discount
            // account on each platform.
            putParam(gameId, "gameId")
            putParam(platformId, "platformId")
        }.doGet { ApiClient.shared.getDiscountAccount(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 消息中心的消息，按页加载，缓存在 [scope] 中
     */
    fun getMessageList(scope: CoroutineScope): Flow<PagingData<UserMessageBean>> =
        PagingRequester().doGet { ApiClient.shared.getMessageList(it.nonNullValues()) ?: BaseDataModel.onFail() }
            .cachedIn(scope)
}
