/*
 * Acts as the last link of an interceptor chain: it never calls proceed, and instead sends the
 * chain's HttpRequest over a new HttpURLConnection. Timeouts come from the client's HttpConfig.
 * Headers and an optional POST body come from the request. After connecting, it reads the status
 * code and header map and wraps the body stream, with the connection, in a ResponseBody inside a
 * new HttpResponse.
 */
package app.interceptor;

import body.RequestBody;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import http.ByteArrayBody;
import http.HttpClient;
import http.HttpConfig;
import http.HttpRequest;
import http.HttpResponse;
import http.HttpUtil;
import http.MediaType;
import http.ResponseBody;

public final class HttpConnectionInterceptor implements Interceptor2 {
    @Override // app.interceptor.Interceptor2
    public final HttpResponse intercept(InterceptorChain interceptorChain) throws IOException {
        InputStream connectionInput;
        HttpClient client = interceptorChain.client;
        HttpRequest request = interceptorChain.request;
        // A new connection is opened on every call, so the class holds no state between calls.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(request.url).openConnection();
        String method = request.method;
        httpURLConnection.setRequestMethod(method);
        HttpConfig config = client.config;
        httpURLConnection.setReadTimeout(config.readTimeout);
        httpURLConnection.setConnectTimeout(config.connectTimeout);
        httpURLConnection.setDoInput(true);
        HashMap headers = request.headers;
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                String value = (String) entry.getValue();
                // Headers with a null value are skipped, and addRequestProperty adds to any
                // earlier value for the same key instead of replacing it.
                if (value != null) {
                    httpURLConnection.addRequestProperty((String) entry.getKey(), value);
                }
            }
        }
        RequestBody requestBody = request.body;
        // Only POST sends a body, and that body must be a ByteArrayBody or the cast below throws
        // ClassCastException.
        if (requestBody != null && "POST".equals(method)) {
            httpURLConnection.setDoOutput(true);
            ByteArrayBody byteArrayBody = (ByteArrayBody) requestBody;
            MediaType mediaType = byteArrayBody.contentType;
            if ((mediaType != null ? mediaType.type : null) != null) {
                httpURLConnection.addRequestProperty("Content-Type", mediaType.type);
            }
            long contentLength = byteArrayBody.length;
            // A positive length streams exactly that many bytes, so length 512 sends
            // Content-Length 512. Zero or less switches to chunked mode, where the argument 0
            // selects the default chunk size.
            if (contentLength > 0) {
                httpURLConnection.setFixedLengthStreamingMode(contentLength);
                httpURLConnection.addRequestProperty("Content-Length", Long.toString(contentLength));
            } else {
                httpURLConnection.setChunkedStreamingMode(0);
            }
            BufferedOutputStream outputStream = null;
            try {
                outputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                // Only the slice of content that starts at offset and runs for length bytes is
                // written.
                outputStream.write(byteArrayBody.content, byteArrayBody.offset, byteArrayBody.length);
                outputStream.flush();
            } finally {
                Charset charset = HttpUtil.DEFAULT_CHARSET;
                // close quietly; only runtime exceptions get through
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // getResponseCode waits for the status line, and the header map is read once the status is
        // known.
        httpURLConnection.connect();
        int responseCode = httpURLConnection.getResponseCode();
        httpURLConnection.getResponseMessage();
        Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
        httpURLConnection.getContentType();
        httpURLConnection.getContentLength();
        // For statuses of 400 and above getInputStream throws, so the error stream is read
        // instead; it can be null when the server sent no body.
        try {
            connectionInput = httpURLConnection.getInputStream();
        } catch (IOException unused) {
            connectionInput = httpURLConnection.getErrorStream();
        }
        // A null stream is replaced by an empty one so the body is never null, which
        // InterceptorChain.proceed requires.
        ResponseBody responseBody = new ResponseBody(new BufferedInputStream(connectionInput != null ? connectionInput : new ByteArrayInputStream(new byte[0])), httpURLConnection);
        HttpResponse.Builder builder = new HttpResponse.Builder();
        builder.request = request;
        builder.code = responseCode;
        builder.headers = headerFields;
        builder.body = responseBody;
        return new HttpResponse(builder);
    }
}
