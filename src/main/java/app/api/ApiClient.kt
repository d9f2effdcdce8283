/*
 * Builds the app's one ApiService: Retrofit with Gson conversion and base URL AppUrls.APP_API_URL,
 * on an OkHttp client with 20-second connect, read and write timeouts, a HeaderInterceptor and,
 * only when LogUtils reports debug, a body-level LoggerInterceptor writing at WARNING to the
 * BuffHttp logger, exposed as shared.
 */
package app.api

import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common_component.network.intercept.LoggerInterceptor
import interceptor.HeaderInterceptor
import config.AppUrls
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    val service: ApiService

    init {
        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.addInterceptor(HeaderInterceptor())
        // Interceptors run in the order added, so the logger sees each request after
        // HeaderInterceptor has handled it.
        if (LogUtils.isIsDebug()) {
            val logInterceptor = LoggerInterceptor()
            if (LogUtils.isIsDebug()) {
                logInterceptor.level = LoggerInterceptor.Level.BODY
                logInterceptor.logLevel = Level.WARNING
                val tag = "BuffHttp"
                logInterceptor.logger = Logger.getLogger(tag)
            }
            builder.addInterceptor(logInterceptor)
        }
        retrofitBuilder.client(builder.build())
        retrofitBuilder.baseUrl(AppUrls.APP_API_URL)
        service = retrofitBuilder.build().create(ApiService::class.java)
    }

    // Lazily created single client instance.
    object SingletonHolder {
        val instance = ApiClient()
    }

    companion object {
        private const val DEFAULT_TIMEOUT = 20L

        /**
         * Reading shared triggers SingletonHolder, which constructs one ApiClient; every later
         * read returns that same service with the same timeouts and interceptors.
         */
        val shared: ApiService = SingletonHolder.instance.service
    }
}
