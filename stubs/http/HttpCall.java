// Stand-in for the GDT action SDK's HTTP call (obfuscated into the tree as http.HttpCall), a tracking
// service not rebuilt: nothing is sent; the report is accepted and dropped, and the callback gets an
// empty 200 answer on the caller's thread.
package http;

import network.HttpResponse;
import network.ResponseCallback;

public final class HttpCall {

    public final HttpRequest request;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    public void enqueue(ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse(new HttpResponse(200, new byte[0]));
        }
    }
}
