/*
 * Sets the register screen's window alpha back to 1 when the voice-code popup closes, whether by
 * its cancel button or by any other dismiss.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Undoes the voice-code popup's dimming when it closes.
 */
public final class VoicePopupDismissListener implements PopupWindow.OnDismissListener {
    public final RegisterLoginActivity activity;

    public VoicePopupDismissListener(RegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1f);
    }
}
