/*
 * Checks that a text consists of 6 to 24 ASCII letters or digits and nothing else.
 */
package com.dalsalor.compat_component.app.utils;

import java.util.regex.Pattern;

public final class AlphanumericValidator {
    public static boolean isValid(String text) {
        return Pattern.compile("^[a-zA-Z0-9]{6,24}$").matcher(text).matches();
    }
}
