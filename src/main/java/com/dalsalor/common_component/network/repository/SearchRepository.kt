package com.dalsalor.common_component.network.repository

import com.dalsalor.data_component.model.PageData
import app.api.ApiClient
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.data.SearchDefaultKeyModel
import com.dalsalor.data_component.data.SearchGameResultBean
import com.dalsalor.data_component.data.SearchHotRecommendBean
import com.dalsalor.data_component.data.SearchHotWordModel
import com.dalsalor.data_component.data.SearchRecentPlayBean
import com.dalsalor.data_component.model.BaseDataModel

/**
 * 游戏搜索相关请求
 */
object SearchRepository {

    /**
     * 搜索框的默认关键字；请求失败时为失败的 [SearchDefaultKeyModel]
     */
    suspend fun getSearchDefaultKey(): SearchDefaultKeyModel {
        val result = Requester().doGet<Any> { ApiClient.shared.getSearchDefaultKey(it.nonNullValues()) }
        return result as? SearchDefaultKeyModel ?: SearchDefaultKeyModel().also {
            it.code = result.code
            it.message = result.message
            it.exception = result.exception
        }
    }

    /**
     * 搜索推荐的游戏
     */
    suspend fun getSearchRecommend(): BaseDataModel<List<SearchGameResultBean>> =
        Requester().doGet { ApiClient.shared.getSearchRecommend(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 热门推荐的游戏
     */
    suspend fun getHotRecommend(): BaseDataModel<List<SearchHotRecommendBean>> =
        Requester().doGet { ApiClient.shared.getAppHotRecommend(it.nonNullValues()) ?: BaseDataModel.onFail() }

    /**
     * 最近玩过的游戏
     */
    suspend fun getRecentPlay(): BaseDataModel<List<SearchRecentPlayBean>> =
        Requester().doGet { ApiClient.shared.getSearchRecentPlay(it.nonNullValues()) }

    /**
     * 热搜词；请求失败时为失败的 [SearchHotWordModel]
     */
    suspend fun getSearchHotWords(): SearchHotWordModel {
        val result = Requester().doGet<Any> { ApiClient.shared.getSearchHotWords(it.nonNullValues()) }
        return result as? SearchHotWordModel ?: SearchHotWordModel().also {
            it.code = result.code
            it.message = result.message
            it.exception = result.exception
        }
    }

    /**
     * 按关键字搜索游戏的一页
     */
    suspend fun searchGame(keyword: String, page: Int): BaseDataModel<PageData<SearchGameResultBean>> =
        Requester().apply {
            putParam(keyword, "keyword")
            putParam(page, "page")
        }.doGet { ApiClient.shared.searchGame(it.nonNullValues()) ?: BaseDataModel.onFail() }
}
