/*
 * Reads and writes single values in one private SharedPreferences file. Each write opens its own
 * editor and calls commit(), which writes to disk before returning and reports whether it
 * succeeded. Reads return a default when the key is absent.
 */
package com.dalsalor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，文件名为 {@link Constant#TAG}
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = Constant.TAG;

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app. Repeated lookups by the same name
        // return the same cached instance.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit() blocks the calling thread until the write is done; the returned boolean is the
        // result of that write.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // An absent key gives null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // An absent key gives -1, so a stored -1 cannot be told apart from a missing one.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return prefs(context).edit().putLong(key, value).commit();
    }

    /**
     * There is no one-argument form, so the caller always supplies the default.
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean saveBoolean(Context context, String key, boolean value) {
        return putBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent key gives false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static boolean remove(Context context, String key) {
        // Removing a key that is absent still commits and normally returns true.
        return prefs(context).edit().remove(key).commit();
    }
}
