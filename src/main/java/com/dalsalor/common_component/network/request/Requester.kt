/*
 * Runs single, non-paged API calls on the IO dispatcher with the params collected through
 * putParam. GET calls receive the common params merged with the caller's. POST calls receive a
 * request body built from them, encrypted when encrypted is set. An IOException is retried while
 * retryCount stays positive. Any other error, or an exhausted count, becomes BaseDataModel.onFail.
 */
package com.dalsalor.common_component.network.request

import com.dalsalor.common.utils.GsonUtils
import com.dalsalor.common_component.network.repository.buildRequestBody
import com.dalsalor.common_component.network.repository.commonParams
import com.dalsalor.data_component.model.BaseDataModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Requester
 *
 * 1.该类针对非分页请求，提供通用请求结构
 * 2.该类默认携带commonParams参数，即app公共参数参数
 *     a. 请求需要略过公共参数 [Requester.useGameRepo]设置为false
 *     b. 如果需要加密请设置 [Requester.encrypted]设置为true
 */
class Requester {
    /**
     * Reused across calls and retries of this instance, and nothing here clears it.
     */
    private val params = HashMap<String, Any>()

    // 如果需要加密则设置为True
    var encrypted = false

    /**
     * 当网络连接失败时，重试次数
     */
    var retryCount = 0

    /**
     * 如果为true，请求会添加公共参数
     * commonParams会添加app需要的公共参数
     */
    private var useGameRepo = true

    fun putParam(value: Any, key: String) {
        params[key] = value
    }

    /**
     * doGet
     *
     * 提供非分页GET请求
     *
     * @param api
     * @return BaseDataModel<T>
     */
    suspend fun <T : Any> doGet(api: suspend (@ParameterName(name = "params") Map<String, Any?>) -> BaseDataModel<T>): BaseDataModel<T> =
        withContext(Dispatchers.IO) {
            try {
                if (useGameRepo) {
                    val commonParams = commonParams()
                    // Added after the common params, so a caller's key overrides a common one of
                    // the same name.
                    commonParams.putAll(params)
                    api(commonParams)
                } else {
                    api(params)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // The post-decrement tests the old value. With retryCount 2, the call is retried
                // twice and the count ends at -1 after the third IOException, so later calls on
                // this instance get no retries.
                if (e is IOException && retryCount-- > 0) {
                     // The retry nests another withContext(Dispatchers.IO) and returns its result
                     // as this call's result.
                     doGet(api)
                } else {
                    BaseDataModel.onFail(e = e)
                }
            }
        }

    /**
     * doPost
     *
     * 提供非分页POST请求。
     * 该请求完全支持加密，针对需要后台加密的情况，使用该方式处理
     * 该函数示例：
     *  viewModelScope.launch {
     *       val requestBody = buildRequestBody(params,true)
     *       val response = testRequest(requestBody)
     *   }
     *
     *   @POST("Subject/heartRate")
     *   suspend fun testRequest(
     *       @Body body: RequestBody
     *   ): BaseDataModel<Any?>
     *
     * @param api [@kotlin.ParameterName] [RequestBody] -> BaseDataModel<T>
     * @return BaseDataModel<T>
     */
    suspend fun <T : Any> doPost(api: suspend (@ParameterName(name = "params") RequestBody) -> BaseDataModel<T>): BaseDataModel<T> =
        withContext(Dispatchers.IO) {
            try {
                if (useGameRepo) {
                    // encrypted is read at call time, so it must be set before doPost runs.
                    val requestBody = buildRequestBody(params, encrypted)
                    api(requestBody)
                } else {
                    val body = GsonUtils.toJson(params).buildRequestBody(encrypted)
                    api(body)
                }
            } catch (e: Throwable) {
                // Uses the same retry rule as doGet, and both methods draw on the one shared
                // retryCount.
                if (e is IOException && retryCount-- > 0) {
                    doPost(api)
                } else {
                    BaseDataModel.onFail(e = e)
                }
            }
        }
}
