package com.dalsalor.buff.app.utils;

/**
 * Buttons of a confirm dialog shown by DialogUtils. Each callback has an empty default, so a
 * caller overrides only the buttons it cares about.
 */
public interface ConfirmCallback {
    default void onConfirm() {
    }

    default void onCancel() {
    }
}
