package com.dalsalor.compat_component.app.utils;

import java.security.MessageDigest;

/**
 * Request signing for BasePresenter.buildSign: the MD5 digest of the text in the given charset,
 * as lower-case hex.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String content, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(charset));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
