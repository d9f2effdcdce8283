// Stand-in for MVPArms (com.jess.arms, not served by any registry): logs each request and/or
// response of the application's OkHttp client, as the level says.
package com.jess.arms.http.log;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private static final long MAX_BODY = 64 * 1024;

    public enum Level {
        /** Nothing is logged. */
        NONE,
        /** Only requests. */
        REQUEST,
        /** Only responses. */
        RESPONSE,
        /** Requests and responses. */
        ALL
    }

    private final Level printLevel;

    public RequestInterceptor(Level printLevel) {
        this.printLevel = printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean logRequest = printLevel == Level.ALL || printLevel == Level.REQUEST;
        boolean logResponse = printLevel == Level.ALL || printLevel == Level.RESPONSE;
        if (logRequest) {
            StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
                    .append('\n').append(request.headers());
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                sb.append(buffer.readUtf8());
            }
            Log.d(TAG, sb.toString());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.w(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        if (logResponse) {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            // The library's interceptor reads and decodes the whole body, gzip included, and hands
            // it to the GlobalHttpHandler. This stub only peeks at up to MAX_BODY bytes and logs
            // them as they are.
            ResponseBody peeked = response.peekBody(MAX_BODY);
            Log.d(TAG, "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                    + " (" + tookMs + "ms)\n" + response.headers() + peeked.string());
        }
        return response;
    }
}
