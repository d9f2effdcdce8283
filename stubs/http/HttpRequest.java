// Stand-in for the GDT action SDK's HTTP request (Tencent ad conversion tracking, not rebuilt):
// holds the url and body the reporters fill; its call sends nothing and never calls back.
package http;

import network.ResponseCallback;

public final class HttpRequest {
    public String url;
    public byte[] body;

    public Call newCall() {
        return new Call();
    }

    /** The request's call: ad conversion reports are not sent anywhere. */
    public static final class Call {
        public void enqueue(ResponseCallback callback) {
        }
    }
}
