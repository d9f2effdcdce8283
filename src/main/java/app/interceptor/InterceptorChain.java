/*
 * Runs a list of Interceptor2 in order, using one immutable chain object per step. Each proceed
 * call builds the next chain with index plus one and passes it to the interceptor at the current
 * index. A chain built with index 0 therefore starts at the first interceptor, and the last
 * interceptor must answer without calling proceed. Each step may pass on a different request.
 */
package app.interceptor;

import java.io.IOException;
import java.util.List;

import http.HttpCall;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

public final class InterceptorChain {
    public final HttpClient client;
    public final HttpCall call;
    public final int index;
    public final List<Interceptor2> interceptors;
    public final HttpRequest request;

    public InterceptorChain(HttpClient client, List<Interceptor2> interceptors, int index, HttpRequest request, HttpCall call) {
        this.client = client;
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.call = call;
    }

    public final HttpResponse proceed(HttpRequest request) throws IOException {
        int size = this.interceptors.size();
        int i = this.index;
        // With three interceptors, reaching index 3 means the last interceptor called proceed
        // again.
        if (i >= size) {
            throw new AssertionError();
        }
        InterceptorChain interceptorChain = new InterceptorChain(this.client, this.interceptors, i + 1, request, this.call);
        Interceptor2 interceptor = this.interceptors.get(i);
        HttpResponse intercept = interceptor.intercept(interceptorChain);
        // A null response or a null body is rejected here, so callers can rely on body being set.
        if (intercept != null) {
            if (intercept.body == null) {
                throw new IllegalStateException("interceptor " + interceptor + " returned a response with no body");
            }
            return intercept;
        }
        throw new NullPointerException("interceptor " + interceptor + " returned null");
    }
}
