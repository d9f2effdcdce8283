/*
 * Formats timestamps as date texts and parses them back. The secondNString methods take seconds
 * and multiply them by 1000. Their String overloads go through toLong first. Each call builds its
 * own SimpleDateFormat in the device's default locale and time zone. It also holds a
 * click-throttle check, isFastDoubleClick, with one timestamp shared by all callers.
 */
package com.dalsalor.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化：secondNString 接受秒级时间戳
 */
public class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * A SimpleDateFormat keeps mutable state while parsing and formatting, so this shared instance
     * must not be used by two threads at once.
     */
    public static final SimpleDateFormat YEAR_MONTH_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static long lastClickTime;

    private static String formatSeconds(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    private static long toLong(String seconds) {
        // null, "" and "null" all become 0, which formats as the epoch.
        if (StringUtil.isEmpty(seconds)) {
            return 0L;
        }
        // Text that is not a whole number, even after trimming, throws NumberFormatException.
        return Long.parseLong(seconds.trim());
    }

    /** 1700000000 gives "2023-11-14". */
    public static String second4String(long seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    public static String second4String(String seconds) {
        return second4String(toLong(seconds));
    }

    /** 1700000000 gives "2023-11-14 22:13" (UTC). */
    public static String second5String(long seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String second5String(String seconds) {
        return second5String(toLong(seconds));
    }

    /** 1700000000 gives "2023-11-14 22:13:20" (UTC). */
    public static String second8String(long seconds) {
        return formatSeconds(seconds, DEFAULT_PATTERN);
    }

    public static String second8String(String seconds) {
        return second8String(toLong(seconds));
    }

    /** 1700000000 gives "2023.11.14". */
    public static String second10String(long seconds) {
        return formatSeconds(seconds, "yyyy.MM.dd");
    }

    public static String second10String(String seconds) {
        return second10String(toLong(seconds));
    }

    public static String millis2String(long millis) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static String millis2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** "2023-11-14 22:13:20" or "2023-11-14" to milliseconds; an unparsable text gives -1. */
    public static long string2Millis(String time) {
        // Text longer than 10 characters after trimming is parsed as date plus time. "2023-11-14"
        // has exactly 10 characters, so it is parsed as a date only. "2023-11-14 22:13" takes the
        // full pattern, then fails for lack of seconds and gives -1.
        String pattern = time != null && time.trim().length() > 10 ? DEFAULT_PATTERN : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim()).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public static Date string2Date(String time, SimpleDateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // Null marks text that could not be parsed.
            return null;
        }
    }

    /** 65000 ms gives "01:05". */
    public static String getMmSs(long millis) {
        long totalSeconds = millis / 1000;
        // Minutes are not wrapped at 60: 3,725,000 ms is 3725 s, giving "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /** True when called again within {@code interval} ms of the previous call. */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        // A call that counts as fast leaves the time unchanged, so the interval is measured from
        // the last call that passed.
        lastClickTime = now;
        return false;
    }
}
