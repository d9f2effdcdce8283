/*
 * Turns ampersand-separated trade strings into a semicolon list of four selected fields and builds
 * an AC-keyed parameter map from a caller map and a device id. It also serves as a fixed
 * TaskFilter that rejects everything, an ObjectConstructor for LinkedHashMap, and a Provider of
 * new di.Dependency objects. getInstance lazily creates a p_2 after making sure the ContextConfig
 * singleton exists.
 */
package app.util2;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import tab.TabPageChangeListener;

import com.google.android.gms.gcm.OneoffTask;
import com.google.gson.internal.ObjectConstructor;

import config.ContextConfig;

import common.LoadingDialogHolder;

import gcm.TaskFilter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.p_2;

public final class PaymentUtils implements TaskFilter, ObjectConstructor, javax.inject.Provider {
    public static final PaymentUtils INSTANCE = new PaymentUtils();

    /**
     * Keeps the first non-empty value found for each key by substring match, then joins in fixed
     * order. For example, biz_type=x&trade_no="7" gives biz_type=x;trade_no=7.
     */
    public static String parseTradeParams(String params)
    {
        boolean empty = TextUtils.isEmpty(params);
        String emptyResult = "";
        if (empty) {
            return emptyResult;
        }
        String[] pairs = params.split("&");
        int count = pairs.length;
        // Reached for inputs made only of separators, e.g. "&" splits into an empty array.
        if (count == 0) {
            return emptyResult;
        }
        String bizType = null;
        String bizNo = null;
        String tradeNo = null;
        String appUserId = null;
        for (String pair: pairs)
        {

            if (TextUtils.isEmpty(bizType))
            {
                if (!pair.contains("biz_type")) {
                    bizType = null;
                } else {
                    bizType = extractValue(pair);
                }
            }
            if (TextUtils.isEmpty(bizNo))
            {
                if (!pair.contains("biz_no")) {
                    bizNo = null;
                } else {
                    bizNo = extractValue(pair);
                }
            }
            if (TextUtils.isEmpty(tradeNo))
            {
                // Skips pairs starting with out_trade_no, since "trade_no" is a substring of that
                // key too.
                boolean startWithTradeNo = pair.contains("trade_no") && !pair.startsWith("out_trade_no");
                if (!startWithTradeNo) {
                    tradeNo = null;
                } else {
                    tradeNo = extractValue(pair);
                }
            }
            if (TextUtils.isEmpty(appUserId))
            {
                if (!pair.contains("app_userid")) {
                    appUserId = null;
                } else {
                    appUserId = extractValue(pair);
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bizType)) {
            builder.append("biz_type=" + bizType + ";");
        }
        if (!TextUtils.isEmpty(bizNo)) {
            builder.append("biz_no=" + bizNo + ";");
        }
        if (!TextUtils.isEmpty(tradeNo)) {
            builder.append("trade_no=" + tradeNo + ";");
        }
        if (!TextUtils.isEmpty(appUserId)) {
            builder.append("app_userid=" + appUserId + ";");
        }
        // Each present field adds a trailing semicolon, so the last one is cut; with no field
        // found the result is an empty string.
        String for_judge = builder.toString();
        boolean endWithSemicolon = for_judge.endsWith(";");
        if (endWithSemicolon) {
            for_judge = for_judge.substring(0, for_judge.length() - 1);
        }
        return for_judge;
    }

    /**
     * AC3 and AC7 are always empty strings, AC4 comes from the context, and AC10 is added only
     * when the session id passes isNotEmpty.
     */
    public static synchronized HashMap buildAcParams(Context context, Map map)
    {
        HashMap result = new HashMap();
        String tid = LoadingDialogHolder.getString("tid", map);
        String utdid = LoadingDialogHolder.getString("utdid", map);
        String userId = LoadingDialogHolder.getString("userId", map);
        String appName = LoadingDialogHolder.getString("appName", map);
        String appKeyClient = LoadingDialogHolder.getString("appKeyClient", map);
        String tmxSessionId = LoadingDialogHolder.getString("tmxSessionId", map);
        String identifier = TabPageChangeListener.getId(context);
        String sessionId = LoadingDialogHolder.getString("sessionId", map);
        result.put("AC1", tid);
        result.put("AC2", utdid);
        result.put("AC3", "");
        result.put("AC4", identifier);
        result.put("AC5", userId);
        result.put("AC6", tmxSessionId);
        result.put("AC7", "");
        result.put("AC8", appName);
        result.put("AC9", appKeyClient);
        if (LoadingDialogHolder.isNotEmpty(sessionId)) {
            result.put("AC10", sessionId);
        }
        return result;
    }



    /**
     * Rejects every task.
     */
    @Override
    public boolean shouldRunTask(OneoffTask task) {
        return false;
    }

    /**
     * Rejects every component and tag.
     */
    @Override
    public boolean isComponentAllowed(ComponentName componentName, String taskTag) {
        return false;
    }

    /**
     * LinkedHashMap keeps insertion order, unlike HashMap.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap();
    }

    /**
     * A new Dependency is created on every call.
     */
    @Override
    public Object get() {
        return new di.Dependency();
    }

    /**
     * Returns null for a null context. The name only matters the first time ContextConfig is
     * created; later names are ignored once the singleton exists.
     */
    public static p_2 getInstance(Context context, String name)
    {
        if (context == null) {
            return null;
        }
        if (p_2.a == null)
        {
            ContextConfig config;
            synchronized (ContextConfig.class)
            {
                if (ContextConfig.instance == null) {
                    ContextConfig.instance = new ContextConfig(context, name);
                }
                config = ContextConfig.instance;
            }
            p_2.b = config;
            p_2.a = new p_2();
        }
        return p_2.a;
    }

    /**
     * True for any primitive class including void.class, for String, and for the eight wrappers
     * plus Void.
     */
    public static boolean isPrimitiveOrWrapper(Class<?> type) {
        return type.isPrimitive() ||
                type.equals(String.class) ||
                type.equals(Integer.class) ||
                type.equals(Long.class) ||
                type.equals(Double.class) ||
                type.equals(Float.class) ||
                type.equals(Boolean.class) ||
                type.equals(Short.class) ||
                type.equals(Character.class) ||
                type.equals(Byte.class) ||
                type.equals(Void.class);
    }

    /**
     * Returns the text between the first and second "=", with all double quotes removed. For
     * example, a=b=c gives b, and a pair without "=" gives null.
     */
    public static String extractValue(String pair)
    {
        String value = null;
        String[] parts = pair.split("=");
        if (parts.length > 1)
        {
            value = parts[1];
            if (value.contains("\"")) {
                value = value.replaceAll("\"", "");
            }
        }
        return value;
    }

    /**
     * Tests the last integer digit after scaling by 1000. For example, 1.25 becomes 1250 and is
     * true, while 1.234 becomes 1234 and is false.
     */
    public static boolean hasAtMostThreeDecimals(float number) {
        return number * 1000 % 10 == 0;
    }
}
