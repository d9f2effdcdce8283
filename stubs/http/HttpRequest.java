// Stand-in for the GDT action SDK's HTTP request (obfuscated into the tree as http.HttpRequest), a
// tracking service not rebuilt: where a report would go and what it carries; its call sends nothing.
package http;

public final class HttpRequest {

    public String url;
    public String method = "POST";
    public byte[] body;

    public HttpCall newCall() {
        return new HttpCall(this);
    }
}
