/*
 * Builds the search requests: the default key, recommendations, recent play, hot words, paged
 * keyword search and requests to list a missing game. Most calls return doGet's BaseDataModel
 * directly. The keyword search flow wraps each result with its download task. getSearchDefaultKey
 * and getSearchHotWords always return their own model type. When the result is not that type, they
 * copy its failure details into a new empty model.
 */
package com.dalsalor.common_component.network.repository

import androidx.paging.PagingData
import androidx.paging.map
import app.api.ApiClient
import app.download.DownloadTaskMapper
import com.dalsalor.common_component.network.request.PagingRequester
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.data.SearchDefaultKeyModel
import com.dalsalor.data_component.data.SearchGameResultBean
import com.dalsalor.data_component.data.SearchHotRecommendBean
import com.dalsalor.data_component.data.SearchHotWordModel
import com.dalsalor.data_component.data.SearchRecentPlayBean
import com.dalsalor.data_component.model.BaseDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 游戏搜索相关请求
 */
object SearchRepository {

    /**
     * 搜索框的默认关键字；请求失败时为失败的 [SearchDefaultKeyModel]
     */
    suspend fun getSearchDefaultKey(): SearchDefaultKeyModel {
        // The request is typed as Any so the result can be narrowed to SearchDefaultKeyModel
        // below. This lambda has no onFail() fallback.
        val result = Requester().doGet<Any> { ApiClient.shared.getSearchDefaultKey(it.nonNullValues()) }
        // A matching result is returned as is. Any other result becomes a new
        // SearchDefaultKeyModel carrying its code, message and exception, so callers can read the
        // outcome without a cast or null check.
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
        // This follows the same narrowing as getSearchDefaultKey, with SearchHotWordModel as the
        // target type.
        val result = Requester().doGet<Any> { ApiClient.shared.getSearchHotWords(it.nonNullValues()) }
        return result as? SearchHotWordModel ?: SearchHotWordModel().also {
            it.code = result.code
            it.message = result.message
            it.exception = result.exception
        }
    }

    /**
     * 按关键字搜索游戏，按页加载，每项带上下载任务
     */
    fun getSearchGamePagingFlow(keyword: String): Flow<PagingData<DownloadEntityOwner<SearchGameResultBean>>> =
        PagingRequester().apply {
            // The keyword is sent unchanged.
            putParam(keyword, "keyword")
        }.doGet<SearchGameResultBean> {
            // Each search result is then paired with its task from fromSearchGameResult.
            ApiClient.shared.searchGame(it.nonNullValues()) ?: BaseDataModel.onFail()
        }.map { data -> data.map { DownloadEntityOwner(it, DownloadTaskMapper.fromSearchGameResult(it)) } }

    /**
     * 申请上架搜不到的游戏：[applyContent] 为申请的游戏名，[searchContent] 为当时的搜索词
     */
    suspend fun saveApplyContent(applyContent: String, searchContent: String): BaseDataModel<Int> =
        Requester().apply {
            // The request is sent with doGet, even though it saves data.
            putParam(applyContent, "applyContent")
            putParam(searchContent, "searchContent")
        }.doGet { ApiClient.shared.saveApplyContent(it.nonNullValues()) ?: BaseDataModel.onFail() }
}
