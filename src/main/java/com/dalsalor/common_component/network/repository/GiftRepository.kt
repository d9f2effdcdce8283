/*
 * Builds the gift requests: each method puts its keyed values into a Requester or PagingRequester
 * and passes the ApiClient call to doGet or doPost. The gift list comes back as a Flow of
 * PagingData. The other calls are suspend functions returning the API's BaseDataModel. The two
 * detail calls instead narrow that result to their model type, or null.
 */
package com.dalsalor.common_component.network.repository

import androidx.paging.PagingData
import app.api.ApiClient
import com.dalsalor.common_component.network.request.PagingRequester
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.bean.ReceiveGiftParams
import com.dalsalor.data_component.data.GameGiftAccountBean
import com.dalsalor.data_component.data.GameGiftDetailModel
import com.dalsalor.data_component.data.MyGiftBean
import com.dalsalor.data_component.data.MyGiftDetailModel
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.flow.Flow

/**
 * 礼包相关请求
 */
object GiftRepository {

    /**
     * 我的礼包，按页加载
     */
    fun getMyGiftPagingFlow(): Flow<PagingData<MyGiftBean>> =
        PagingRequester().doGet { ApiClient.shared.getMyGiftList(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 礼包详情；请求失败时为 null
     */
    suspend fun getGameGiftDetail(giftId: Int): GameGiftDetailModel? {
        // The request is typed as Any so that the result can be narrowed below. This lambda has no
        // onFail() fallback.
        val result = Requester().apply { putParam(giftId, "giftId") }
            .doGet<Any> { ApiClient.shared.getGameGiftDetail(it.nonNullValues()) }
        // Any result that is not a GameGiftDetailModel, including a failure result, becomes null.
        return result as? GameGiftDetailModel
    }

    /**
     * 领取礼包时可选的粉丝账号
     */
    suspend fun getGiftFanAccountList(giftId: Int, giftType: Int): BaseDataModel<List<GameGiftAccountBean>> =
        Requester().apply {
            // Both the gift and its type are sent, so the accounts on offer depend on the kind of
            // gift.
            putParam(giftId, "giftId")
            putParam(giftType, "giftType")
        }.doGet { ApiClient.shared.getFanAccountList(it.nonNullValues()) }

    /**
     * 领取礼包码；选了粉丝账号时以该账号领取
     */
    suspend fun receiveGift(params: ReceiveGiftParams): BaseDataModel<Any> =
        Requester().apply {
            // The POST hands the whole parameter map to the API, not nonNullValues() as the GET
            // calls here do.
            putParam(params.giftId, "giftId")
            // With no account chosen, appUserId is left out rather than sent empty.
            params.accountBean?.let { putParam(it.id, "appUserId") }
        }.doPost { ApiClient.shared.getReceiveGiftData(it) ?: BaseDataModel.onFail() }

    /**
     * 我的礼包详情（含兑换码）；请求失败时为 null
     */
    suspend fun getMyGiftDetail(giftId: Int): MyGiftDetailModel? {
        val result = Requester().apply { putParam(giftId, "giftId") }
            .doGet<Any> { ApiClient.shared.getMyGiftDetail(it.nonNullValues()) ?: BaseDataModel.onFail() }
        // As in getGameGiftDetail, a result of any other type, such as the onFail() result, gives
        // null.
        return result as? MyGiftDetailModel
    }
}
