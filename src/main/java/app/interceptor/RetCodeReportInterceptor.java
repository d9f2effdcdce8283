/*
 * Lets the request finish first. Then, on a random sample, it parses the response body as JSON and
 * sends a separate report request. The report carries the JSON code, the elapsed time, host, path,
 * resolved server address, device and a lowercased value from c_2.a(). The response is returned
 * unchanged in every case. JSON and IO failures in the report path are shown as a toast rather
 * than thrown.
 */
package app.interceptor;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import builder.RequestBuilder;
import http.HttpRequest;
import http.HttpResponse;
import com.dalsalor.common_component.utils.ToastUtils;

public final class RetCodeReportInterceptor implements Interceptor2 {
    @Override // app.interceptor.Interceptor2
    public final HttpResponse intercept(InterceptorChain interceptorChain) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        HttpRequest request = interceptorChain.request;
        HttpResponse proceed = interceptorChain.proceed(request);
        // Wall-clock milliseconds around everything downstream in the chain, including any retries
        // that happen there.
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        // nextInt(100) returns 0 to 99 with equal chance, and the rate parameter below sends the
        // same 100.
        int nextInt = new Random().nextInt(100);
        boolean isError = false;
        // report about one request in a hundred, never the report request itself
        if (nextInt == 1 && !request.url.contains("http://report.huatuo.qq.com/code.cgi")) {
            try {
                int i = proceed.code / 100;
                JSONObject jSONObject = new JSONObject(proceed.body.string());
                // A missing code field reads as -1. Any value other than 0, including -1, sends
                // type 1.
                int optInt = jSONObject.optInt("code", -1);
                if (optInt != 0) {
                    isError = true;
                }
                URL url = new URL(request.url);
                RequestBuilder reportBuilder = new RequestBuilder();
                reportBuilder.url = "http://report.huatuo.qq.com/code.cgi";
                reportBuilder.addParam("appid", "YOUR_APP_ID");
                reportBuilder.addParam("apn", com.qq.gdt.action.d.c_2.a().toLowerCase());
                reportBuilder.addParam("code", String.valueOf(optInt));
                reportBuilder.addParam("platform", "android");
                reportBuilder.addParam("domain", url.getHost());
                reportBuilder.addParam("time", String.valueOf(elapsedMillis));
                reportBuilder.addParam("rate", String.valueOf(100));
                reportBuilder.addParam("type", String.valueOf(isError ? 1 : 0));
                reportBuilder.addParam("device", Build.DEVICE);
                String host = url.getHost();
                // An unresolvable host leaves 0.0.0.0. The DNS lookup blocks the thread that runs
                // intercept.
                String serverIp = "0.0.0.0";
                try {
                    serverIp = InetAddress.getByName(host).getHostAddress();
                } catch (UnknownHostException e) {
                }
                reportBuilder.addParam("serverip", serverIp);
                reportBuilder.addParam("cgi", url.getPath());
                reportBuilder.addParam("expansion1", "1.4.4");
                reportBuilder.build().execute(null);
            } catch (JSONException e3) {
                ToastUtils.show("Decode response in RetCodeInterceptor encountered exception: " + e3.getMessage());
            } catch (IOException e2) {
                ToastUtils.show("Send ret code request in RetCodeInterceptor encountered exception: " + e2.getMessage());
            }
        }
        return proceed;
    }
}
