/*
 * Holds one static shared instance whose validator field stays null until something assigns it.
 */
package com.dalsalor.compat_component.app.utils;

public final class ValidatorHolder {
    public static final ValidatorHolder INSTANCE = new ValidatorHolder();
    public AlphanumericValidator validator;
}
