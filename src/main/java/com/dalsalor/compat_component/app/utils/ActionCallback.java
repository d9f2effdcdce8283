/*
 * Callback interface with two outcomes: implementers react to a cancel or a confirm.
 */
package com.dalsalor.compat_component.app.utils;

public interface ActionCallback {
    void onCancel();

    void onConfirm();
}
