package com.dalsalor.common.utils;

import java.math.BigDecimal;

/**
 * 数值转换
 */
public class ConvertUtils {

    /** Drops trailing zeros: 8.50 gives "8.5", 9.0 gives "9". */
    public static String FloatToString(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
