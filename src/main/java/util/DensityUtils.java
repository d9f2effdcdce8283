package util;

/**
 * The string reading MapV2 does: emptiness and the text read as a boolean, float or int, with
 * false / 0 for a value that does not parse.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** "true" (any case) or "1". */
    public static boolean toBoolean(String value) {
        return !isEmpty(value) && ("1".equals(value.trim()) || Boolean.parseBoolean(value.trim()));
    }

    public static float toFloat(String value) {
        try {
            return isEmpty(value) ? 0f : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** A decimal text is cut to its whole part ("3.7" gives 3). */
    public static int toInt(String value) {
        try {
            return isEmpty(value) ? 0 : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
