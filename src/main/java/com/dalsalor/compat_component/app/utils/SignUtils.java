/*
 * Turns a string into a lower-case hex MD5 digest through a single static method; the private
 * constructor means the class is never instantiated.
 */
package com.dalsalor.compat_component.app.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signature: the lower-case hex MD5 of the text in the given charset
 * (BasePresenter.buildSign).
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String content, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(charset));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff lifts the signed byte into 0..255 before formatting, so byte -1 prints
                // as ff and not as a negative number. %02x pads 10 to 0a, so each of the 16 digest
                // bytes gives exactly two characters and the result is 32 long.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown charset name or a missing algorithm becomes an unchecked
            // IllegalStateException, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
