/*
 * Builds the requests behind the home, classify, open-test, rank and card pages. Single requests
 * are suspend functions that return doGet's BaseDataModel. Lists go through PagingRequester and
 * come back as Flow<PagingData>. Classify-tag and rank pages are handed to doGet with a marker
 * that writes each bean's localPosition from the page number and size. Classify, open, reserve,
 * rank and search-style lists then wrap each bean with its DownloadTaskMapper task, so rows can
 * show download state. Card pages are not wrapped.
 */
package com.dalsalor.common_component.network.repository

import androidx.paging.PagingData
import androidx.paging.map
import app.api.ApiClient
import app.download.DownloadTaskMapper
import com.dalsalor.common_component.network.request.PagingRequester
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.data.ClassifyGameBean
import com.dalsalor.data_component.data.ClassifyReserveGameBean
import com.dalsalor.data_component.data.ClassifyTagsBean
import com.dalsalor.data_component.data.HomeCardBean
import com.dalsalor.data_component.data.HomeRankDetailsBean
import com.dalsalor.data_component.data.HomeRankTypeBean
import com.dalsalor.data_component.data.HomeSkinBean
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.data_component.model.PageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 首页相关请求
 */
object HomeRepository {

    /**
     * 主界面换肤：公共参数随 GET 请求发出。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getHomeSkin(): BaseDataModel<HomeSkinBean> {
        return Requester().doGet {
            // The parameter map is passed through an unchecked cast instead of nonNullValues(), so
            // the API gets the same map object the Requester holds.
            ApiClient.shared.getHomeSkin(it as Map<String, Any>) ?: BaseDataModel.onFail()
        }
    }

    /**
     * 首页子 tab 模版列表：公共参数随 GET 请求发出。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getHomeTemplateList(): BaseDataModel<List<HomeTemplateBean>> {
        return Requester().doGet {
            // Same unchecked cast of the parameter map as getHomeSkin.
            ApiClient.shared.getHomeTemplateList(it as Map<String, Any>) ?: BaseDataModel.onFail()
        }
    }

    /**
     * 分类页标签列表：公共参数随 GET 请求发出。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getClassifyTagList(): BaseDataModel<List<ClassifyTagsBean>> {
        return Requester().doGet {
            // Same unchecked cast of the parameter map as getHomeSkin.
            ApiClient.shared.getClassifyTagList(it as Map<String, Any>) ?: BaseDataModel.onFail()
        }
    }

    /**
     * 分类页某标签下的游戏，按页加载；[hotSort] 为 true 按热门、否则按最新排序。每项带上在列表中的位置和下载任务
     */
    fun getClassifyTagGamePagingFlow(tagId: Int, hotSort: Boolean): Flow<PagingData<DownloadEntityOwner<ClassifyGameBean>>> =
        PagingRequester().apply {
            putParam(tagId, "tagid")
            // A hotSort of true sends sortType 1, and false sends 2.
            putParam(if (hotSort) 1 else 2, "sortType")
        }.doGet(::markPositions) {
            // The same endpoint serves both orders; only sortType tells them apart.
            ApiClient.shared.getClassifyHotTagGamePage(it.nonNullValues()) ?: BaseDataModel.onFail()
        }.withDownloadTasks()

    /**
     * 开测（[isTest]）或开服的某一天（[timeType]，见 TestOpenTypeTimeType）的游戏，按页加载，每项带上下载任务
     */
    fun getOpenGamePagingFlow(isTest: Boolean, timeType: Int): Flow<PagingData<DownloadEntityOwner<ClassifyGameBean>>> =
        PagingRequester().apply {
            // An isTest of true sends type 1 (test), and false sends 2 (server open).
            putParam(if (isTest) 1 else 2, "type")
            // timeType is sent unchanged.
            putParam(timeType, "timeType")
        }.doGet<ClassifyGameBean> {
            ApiClient.shared.getGameOpenServerPage(it.nonNullValues()) ?: BaseDataModel.onFail()
        }.withDownloadTasks()

    /**
     * 分类页可预约的游戏，按页加载，每项带上下载任务
     */
    fun getReserveGamePagingFlow(): Flow<PagingData<DownloadEntityOwner<ClassifyReserveGameBean>>> =
        PagingRequester().doGet<ClassifyReserveGameBean> {
            // This list cannot use withDownloadTasks, which only accepts ClassifyGameBean flows,
            // so it maps with fromClassifyReserveGame inline.
            ApiClient.shared.getReserveTagPage(it.nonNullValues()) ?: BaseDataModel.onFail()
        }.map { data -> data.map { DownloadEntityOwner(it, DownloadTaskMapper.fromClassifyReserveGame(it)) } }

    /**
     * 首页排行榜的榜单列表：公共参数随 GET 请求发出。请求失败时返回 code 为 -1 的结果，不抛出。
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getHomeRankTypes(): BaseDataModel<List<HomeRankTypeBean>> {
        return Requester().doGet {
            // Same unchecked cast as getHomeSkin. This call has no onFail() fallback.
            ApiClient.shared.getHomeRankTypes(it as Map<String, Any>)
        }
    }

    /**
     * 某个榜单（[rankId]）的游戏，按页加载，每项带上名次和下载任务
     */
    fun getHomeRankGamePagingFlow(rankId: Int): Flow<PagingData<DownloadEntityOwner<HomeRankDetailsBean>>> =
        PagingRequester().apply {
            // The server key is rankingId, not rankId.
            putParam(rankId, "rankingId")
        }.doGet(::markRankPositions) {
            // The rank beans are numbered by markRankPositions and wrapped with
            // fromHomeRankDetails, not through withDownloadTasks.
            ApiClient.shared.getHomeRankList(it.nonNullValues())
        }.map { data -> data.map { DownloadEntityOwner(it, DownloadTaskMapper.fromHomeRankDetails(it)) } }

    /**
     * Works like markPositions, but for rank beans. It writes localPosition into the page's beans
     * in place and returns the same page.
     */
    private fun markRankPositions(page: PageData<HomeRankDetailsBean>): PageData<HomeRankDetailsBean> {
        // Page numbers count from 1. For example, page 3 with pageSize 20 gives first = 40, so the
        // beans get 40 to 59.
        val first = (page.page - 1) * page.pageSize
        // A null list leaves the page untouched.
        page.list?.forEachIndexed { index, bean -> bean.localPosition = first + index }
        return page
    }

    /**
     * Numbers a page's games by their place in the whole list, from 0.
     */
    private fun markPositions(page: PageData<ClassifyGameBean>): PageData<ClassifyGameBean> {
        // For example, page 1 with pageSize 10 numbers the beans 0 to 9, and page 2 continues at
        // 10.
        val first = (page.page - 1) * page.pageSize
        page.list?.forEachIndexed { index, bean -> bean.localPosition = first + index }
        return page
    }

    /**
     * Pairs each classify game with its task from fromClassifyGame. The classify-tag and open-game
     * flows share it.
     */
    private fun Flow<PagingData<ClassifyGameBean>>.withDownloadTasks(): Flow<PagingData<DownloadEntityOwner<ClassifyGameBean>>> =
        map { data -> data.map { DownloadEntityOwner(it, DownloadTaskMapper.fromClassifyGame(it)) } }

    /**
     * 首页某个子 tab 模版（[templateId]）的卡片，按页加载
     */
    fun getHomeCardPagingFlow(templateId: Int): Flow<PagingData<HomeCardBean>> =
        PagingRequester().apply {
            // The template id picks which tab's cards the server returns.
            putParam(templateId, "templateId")
        }.doGet<HomeCardBean> {
            // Cards are returned as plain beans, with no download task attached.
            ApiClient.shared.getHomeCardPage(it.nonNullValues()) ?: BaseDataModel.onFail()
        }
}
