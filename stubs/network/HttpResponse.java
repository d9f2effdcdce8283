// Stand-in for the GDT action SDK's HTTP response (ad conversion tracking, not rebuilt).
package network;

import okhttp3.ResponseBody;

public final class HttpResponse {
    public final ResponseBody body;

    public HttpResponse(ResponseBody body) {
        this.body = body;
// Stand-in for the GDT action SDK's HTTP response (obfuscated into the tree as network.HttpResponse),
// a tracking service not rebuilt: a status code and a body the receiver closes.
import java.io.ByteArrayInputStream;
import java.io.InputStream;
    public final int code;
    public final InputStream body;
    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = new ByteArrayInputStream(body == null ? new byte[0] : body);
    }
}
