/*
 * Writes to Logcat under a tag that falls back to "Buff" when empty. Debug and info output pass
 * through the isDebug switch, which starts from Constant.DEBUG_MODE and can be changed at run time
 * with setIsDebug. Error output ignores the switch.
 */
package com.dalsalor.common.utils;

import android.util.Log;

/**
 * 日志工具：调试开关打开时才输出（debug/info），错误日志总是输出。
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "Buff";

    private static boolean isDebug = Constant.DEBUG_MODE;

    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public static boolean isIsDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String tag, Object msg) {
        if (isDebug) {
            // String.valueOf lets a null message be logged as "null" instead of throwing.
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (isDebug) {
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void debugInfo(String msg) {
        d(DEFAULT_TAG, msg);
    }

    private static String tagOf(String tag) {
        // Both null and "" fall back to the default tag.
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
