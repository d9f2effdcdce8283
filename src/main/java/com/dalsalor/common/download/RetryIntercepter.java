/*
 * OkHttp interceptor that sends the same request again while the response is unsuccessful, at most
 * maxRetry extra times and 1.5 s apart, and then returns the last response.
 */
package com.dalsalor.common.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RetryIntercepter implements Interceptor {

    public int maxRetry;//最大重试次数
    private int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // This local counter hides the field, so each call starts from zero.
        int retryNum = 0;
        System.out.println("retryNum=" + retryNum);
        Response response = chain.proceed(request);
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            // Closes the failed response to free its connection before retrying.
            response.close();
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            response = chain.proceed(request);
        }
        return response;
    }
}
