package com.dalsalor.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具
 */
public class StringUtil {

    /** null, "" and the text "null" count as empty. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** 0.256 gives "25%". */
    public static String getPercentString(float percent) {
        return (int) (percent * 100) + "%";
    }

    /** Two decimals, rounded half up: 12.345 gives "12.35". */
    public static String formatToString(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
