/*
 * Repeats the rest of the chain with the same request until the status class is 2, with at most
 * four attempts in total.
 */
package app.interceptor;

import java.io.IOException;

import http.HttpRequest;
import http.HttpResponse;

public final class RetryInterceptor implements Interceptor2 {
    @Override // app.interceptor.Interceptor2
    public final HttpResponse intercept(InterceptorChain interceptorChain) throws IOException {
        HttpRequest request = interceptorChain.request;
        HttpResponse proceed = interceptorChain.proceed(request);
        int i = 0;
        // retry up to three times while the status is not 2xx
        for (int statusClass = proceed.code / 100; statusClass != 2 && i < 3; statusClass = proceed.code / 100) {
            // The rejected body is closed before each new attempt. For example, codes 500, 503,
            // 200 stop on the third call.
            proceed.body.close();
            i++;
            proceed = interceptorChain.proceed(request);
        }
        return proceed;
    }
}
