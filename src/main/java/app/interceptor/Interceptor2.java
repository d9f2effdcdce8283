/*
 * One chain step: receives the chain and returns a response.
 */
package app.interceptor;

import java.io.IOException;

import http.HttpResponse;

public interface Interceptor2 {
    HttpResponse intercept(InterceptorChain interceptorChain) throws IOException;
}
