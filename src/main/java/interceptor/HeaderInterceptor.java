/*
 * Rebuilds each outgoing request with client and device headers, then passes it on down the chain.
 * Fixed values are set directly. Values that may be missing or hold odd characters go through put,
 * which strips those characters and skips whatever ends up empty.
 */
package interceptor;

import android.os.Build;

import com.dalsalor.common.utils.AppParamsUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the login token and the device values of AppParamsUtils on every request as headers.
 * Values the app does not have (no login, no OAID yet) are left out.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("os", "1");
        builder.header("versionCode", String.valueOf(AppParamsUtils.getVersionCode()));
        put(builder, "versionName", AppParamsUtils.getVersionName());
        put(builder, "deviceName", Build.MANUFACTURER + " " + Build.MODEL);
        put(builder, "deviceVersion", Build.VERSION.RELEASE);
        put(builder, "imei", AppParamsUtils.getIMEI());
        put(builder, "androidId", AppParamsUtils.getAndroidId());
        put(builder, "oaid", AppParamsUtils.getOAID());
        // The token and userId headers are only added while the user is logged in.
        if (AppParamsUtils.isLogin()) {
            put(builder, "token", AppParamsUtils.getToken());
            builder.header("userId", String.valueOf(AppParamsUtils.getUserid()));
        }
        return chain.proceed(builder.build());
    }

    private static void put(Request.Builder builder, String name, String value) {
        if (value != null) {
            // OkHttp rejects header values with control or non-ASCII characters, so everything
            // except tab and printable ASCII is removed; a device name with Chinese characters
            // keeps only its ASCII part.
            value = value.replaceAll("[^\\t\\x20-\\x7E]", "");
        }
        // An empty result, such as a fully stripped value, adds no header at all rather than an
        // empty one.
        if (value != null && !value.isEmpty()) {
            builder.header(name, value);
        }
    }
}
