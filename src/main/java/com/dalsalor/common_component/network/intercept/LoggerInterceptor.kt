/*
 * OkHttp interceptor that writes one log entry before the call and one after it. level decides how
 * much goes into each, and NONE passes the request on untouched. The settings are plain vars read
 * on every call.
 */
package com.dalsalor.common_component.network.intercept

import java.util.concurrent.TimeUnit
import java.util.logging.Level as LogLevel
import java.util.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each HTTP exchange to [logger] at [logLevel]: at [Level.BASIC] the request line and the
 * status with its time, at [Level.HEADERS] the headers too, at [Level.BODY] the bodies as well.
 * [Level.NONE] logs nothing.
 */
class LoggerInterceptor : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    var level: Level = Level.NONE
    var logLevel: LogLevel = LogLevel.INFO
    var logger: Logger = Logger.getLogger("LoggerInterceptor")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        val headers = level == Level.HEADERS || level == Level.BODY
        val bodies = level == Level.BODY
        val log = StringBuilder("--> ").append(request.method).append(' ').append(request.url)
        if (headers) {
            log.append('\n').append(request.headers)
        }
        val requestBody = request.body
        // Duplex and one-shot bodies are skipped because writing them into the buffer would use up
        // what the real call must send.
        if (bodies && requestBody != null && !requestBody.isDuplex() && !requestBody.isOneShot()) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            log.append('\n').append(buffer.readUtf8())
        }
        logger.log(logLevel, log.toString())

        // The time covers the rest of the chain: later interceptors, the network and reading the
        // headers, but not the body.
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val answer = StringBuilder("<-- ").append(response.code).append(' ').append(response.message)
            .append(' ').append(response.request.url).append(" (").append(tookMs).append("ms)")
        if (headers) {
            answer.append('\n').append(response.headers)
        }
        if (bodies && response.body != null) {
            // peekBody copies at most MAX_BODY bytes into a separate buffer, so the real body
            // stays unread for the caller; a longer body is logged only up to that size.
            answer.append('\n').append(response.peekBody(MAX_BODY).string())
        }
        logger.log(logLevel, answer.toString())
        return response
    }

    private companion object {
        /**
         * 1 MiB, the cap on logged response bytes.
         */
        const val MAX_BODY = 1024L * 1024L
    }
}
