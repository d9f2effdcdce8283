/*
 * Implements ActionCallback with onCancel and onConfirm both empty, so neither action has any
 * effect.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.utils.ActionCallback;

public final class RechargeCallback implements ActionCallback {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {

    }
}
