package com.dalsalor.compat_component.app.utils;

/**
 * Discounts are rates such as 0.85; shown as "折" they are multiplied by 10.
 */
public final class DiscountUtils {

    private DiscountUtils() {
    }

    /**
     * Whether the rate needs only one decimal as 折: 0.85 (8.5折) does, 0.855 (8.55折) does not.
     */
    public static boolean isWholeDiscount(float discount) {
        return Math.round(discount * 1000) % 10 == 0;
    }
}
