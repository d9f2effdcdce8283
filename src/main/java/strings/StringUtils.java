package strings;

import java.security.MessageDigest;
import java.util.Map;

import codec.HexCodec;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** The value of {@code key} in {@code map}, or null. */
    public static String getMapValue(String key, Map<String, String> map) {
        return map == null ? null : map.get(key);
    }

    /** SHA-256 of the UTF-8 bytes of {@code str}, in hex; null if it can't be computed. */
    public static String hashString(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexCodec.encode(digest.digest(str.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }
}
