/*
 * Offers two stores for strings. One is private SharedPreferences, read and written by file name
 * and key. The other is a Properties file at the root of external storage. Each file write reads
 * the whole file, changes one key and writes everything back, so all keys under one file name
 * share that file.
 */
package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Key/value strings kept in SharedPreferences, or in a properties file on external storage that
 * outlives the app's data.
 */
public class PrefsStore {

    public static String getPref(Context context, String prefsName, String key) {
        // Gives null when the key is absent.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putPref(Context context, String prefsName, String key, String value) {
        // apply writes to disk in the background; a getPref made right after already sees the new
        // value in memory.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getFileValue(String fileName, String key) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        // A missing file and a failed load both give null, the same as an absent key.
        if (!file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (Exception e) {
            return null;
        }
        return properties.getProperty(key);
    }

    public static void putFileValue(String fileName, String key, String value) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        Properties properties = new Properties();
        // If loading fails, the file is rewritten from whatever was read, so its other keys can be
        // lost.
        if (file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (Exception ignored) {
            }
        }
        // value must not be null: Properties, being a Hashtable, throws NullPointerException for
        // it.
        properties.setProperty(key, value);
        // A failed write is dropped, and the caller gets no sign of it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (Exception ignored) {
        }
    }
}
