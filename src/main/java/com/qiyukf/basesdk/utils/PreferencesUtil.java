/*
 * Writes single values to, or clears, a SharedPreferences file, sending every change through one
 * shared helper that uses apply.
 */
package com.qiyukf.basesdk.utils;

import android.content.SharedPreferences;

public class PreferencesUtil {

    public static void saveInt(SharedPreferences sharedPreferences, String key, int value) {
        // Each save opens its own editor, so several saves in a row become separate apply
        // operations rather than one batch.
        commit(sharedPreferences.edit().putInt(key, value));
    }

    public static void saveLong(SharedPreferences sharedPreferences, String key, long value) {
        commit(sharedPreferences.edit().putLong(key, value));
    }

    public static void saveBoolean(SharedPreferences sharedPreferences, String key, boolean value) {
        commit(sharedPreferences.edit().putBoolean(key, value));
    }

    public static void saveString(SharedPreferences sharedPreferences, String key, String value) {
        commit(sharedPreferences.edit().putString(key, value));
    }

    public static void clear(SharedPreferences sharedPreferences) {
        // Removes every key in this preferences file.
        commit(sharedPreferences.edit().clear());
    }

    //使用apply异步提交内容
    public static void commit(SharedPreferences.Editor editor) {
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no result to the caller.
        editor.apply();
    }

}
