// Stand-in for the GDT action SDK's HTTP response (obfuscated into the tree as network.HttpResponse),
// a tracking service not rebuilt: a status code and a body the receiver closes.
package network;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class HttpResponse {

    public final int code;
    public final InputStream body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = new ByteArrayInputStream(body == null ? new byte[0] : body);
    }
}
