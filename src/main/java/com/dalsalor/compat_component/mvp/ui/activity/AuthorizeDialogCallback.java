/*
 * Implements ActionCallback with empty confirm and cancel handlers, so neither response triggers
 * any further work.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.utils.ActionCallback;

public class AuthorizeDialogCallback implements ActionCallback {
    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
