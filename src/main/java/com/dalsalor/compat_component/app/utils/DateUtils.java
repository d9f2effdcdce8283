/*
 * Converts a Unix timestamp, given in seconds as a decimal string, into text using a
 * SimpleDateFormat pattern.
 */
package com.dalsalor.compat_component.app.utils;

import android.text.TextUtils;

import com.dalsalor.common.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
    public static String formatTimestamp(String format, String timestamp) {
        String s = null;
        try{
            s = "";
            // A null or empty pattern or timestamp returns an empty string before any parsing.
            if (TextUtils.isEmpty(format) || TextUtils.isEmpty(timestamp)) {
                return "";
            }
            long offByDay = Long.parseLong(timestamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // Seconds are multiplied by 1000 for Date's milliseconds; for example "60" becomes
            // 60000 ms, one minute after the epoch, shown in the device's default time zone.
            Date date = new Date(offByDay * 1000);
            return simpleDateFormat.format(date);
        }catch (NumberFormatException e) {
            e.printStackTrace();
            LogUtils.e(DateUtils.class.getSimpleName(), " error:" + e.getMessage());
            return s;
        }
    }
}
