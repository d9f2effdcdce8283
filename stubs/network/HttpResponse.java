// Stand-in for the GDT action SDK's HTTP response (ad conversion tracking, not rebuilt).
package network;

import okhttp3.ResponseBody;

public final class HttpResponse {
    public ResponseBody body;
}
