package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

/**
 * Cancel button of the voice-code popup: only closes it.
 */
public final class VoicePopupCancelListener implements View.OnClickListener {
    public final RegisterLoginActivity activity;

    public VoicePopupCancelListener(RegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
