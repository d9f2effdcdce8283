/*
 * Times the rest of the chain with System.nanoTime and builds a request summary and a response
 * summary using Locale.US.
 */
package app.interceptor;

import java.io.IOException;
import java.util.Locale;

import display.DensityUtils;
import http.HttpRequest;
import http.HttpResponse;

public final class LoggingInterceptor implements Interceptor2 {
    @Override // app.interceptor.Interceptor2
    public final HttpResponse intercept(InterceptorChain interceptorChain) throws IOException {
        long nanoTime = System.nanoTime();
        Locale locale = Locale.US;
        HttpRequest request = interceptorChain.request;
        String.format(locale, "Sending request %s %s", request.method, request.url);
        HttpResponse proceed = interceptorChain.proceed(request);
        long nanoTime2 = System.nanoTime();
        // Elapsed nanoseconds are divided by 1,000,000 to get milliseconds, so 12,345,678 ns
        // formats as 12.3ms. The body text comes from string().
        String.format(locale, "Received response for %s in %.1fms (http status code %d)%n%s", proceed.request.url, Double.valueOf((nanoTime2 - nanoTime) / 1000000.0d), Integer.valueOf(proceed.code), DensityUtils.format(proceed.body.string()));
        return proceed;
    }
}
