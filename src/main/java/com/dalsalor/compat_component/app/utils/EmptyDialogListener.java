/*
 * An ActionCallback whose two methods do nothing, for popups that need no response to either
 * button.
 */
package com.dalsalor.compat_component.app.utils;

public final class EmptyDialogListener implements ActionCallback {
    @Override
    public final void onConfirm() {

    }

    @Override
    public final void onCancel() {

    }
}
