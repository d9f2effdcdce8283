/*
 * Wraps a caller's suspending API call into a Paging 3 flow. A Pager builds a PagingRequestSource
 * over the shared params map. The request lambda handed to that source merges or serializes those
 * params each time it runs. Failures come back as BaseDataModel.onFail results instead of thrown
 * errors.
 */
package com.dalsalor.common_component.network.request

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dalsalor.common_component.network.repository.buildRequestBody
import com.dalsalor.common_component.network.repository.commonParams
import com.dalsalor.common_component.utils.paging.PagingRequestSource
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.data_component.model.PageData
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * PagingRequester
 *
 * 1.该类针对分页请求，提供PagingData结构
 */
class PagingRequester {
    /**
     * Shared by every request of this instance. The request lambdas read it when they run, so
     * entries put after doGet or doPost still reach later loads.
     */
    private val params = HashMap<String, Any>()

    /**
     * doGet uses this as both page size and first-load size, so its first load is one page rather
     * than the Paging default of three.
     */
    private var pageSize: Int = 20

    /**
     * A repeated key replaces the earlier value.
     */
    fun putParam(value: Any, key: String) {
        params[key] = value
    }


    /**
     * doGet
     *
     * 实现了Paging3的界面加载更多功能
     *
     * @param doWhenSuccess 请求成功后对分页数据的处理
     * @param api [@kotlin.ParameterName] [params Map<String, Any?>] -> BaseDataModel<PageData<T>>
     * @return Flow<PagingData<T>>
     */
    fun <T : Any> doGet(
        doWhenSuccess: ((PageData<T>) -> PageData<T>)? = null,
        api: suspend (@ParameterName(name = "params") Map<String, Any?>) -> BaseDataModel<PageData<T>>
    ): Flow<PagingData<T>> {
        // Paging calls this factory for each new paging source, so every refresh gets a fresh
        // PagingRequestSource over the same params map.
        return Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)) {
            PagingRequestSource(params, doWhenSuccess){
                try {
                    val commonParams = commonParams()
                    // The caller's params are added after the common ones, so on a clashing key
                    // the caller's value wins.
                    commonParams.putAll(params)
                    api(commonParams)
                } catch (e: Throwable) {
                    // Any Throwable is turned into a failure model, so the Flow receives a result
                    // rather than an exception.
                    BaseDataModel.onFail<PageData<T>>(e = e)
                }
            }
        }.flow
    }

    /**
     * doPost
     *
     * 该请求使用RequestBody结构
     * 使用了Paging3的界面加载更多功能
     *
     * @param api suspend (@ParameterName(name = "params") RequestBody) -> BaseDataModel<PageData<*>>
     * @return Flow<PagingData<Any> >
     */
    fun doPost(
        api: suspend (@ParameterName(name = "params") RequestBody) -> BaseDataModel<PageData<Any>>
    ): Flow<PagingData<Any>> =
        Pager(PagingConfig(pageSize), 0) {
            PagingRequestSource(params, null){
                try {
                    // The body is rebuilt from params on every load, with false where Requester
                    // passes its encrypted flag.
                    val requestBody = buildRequestBody(params, false)
                    api(requestBody)
                } catch (e: Throwable) {
                    BaseDataModel.onFail<PageData<Any>>(e = e)
                }
            }
        }.flow
}
