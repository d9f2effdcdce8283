package common;

import android.util.Log;

/**
 * 文本判空与错误日志的小工具。
 */
public final class LoadingDialogHolder {

    private LoadingDialogHolder() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null, empty or whitespace-only text is blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * The value under key as text; a missing key or null map gives "".
     */
    public static String getString(String key, java.util.Map map) {
        if (map == null || !map.containsKey(key) || map.get(key) == null) {
            return "";
        }
        return String.valueOf(map.get(key));
    }
}
