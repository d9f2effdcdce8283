package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

/**
 * Confirm button of the voice-code popup: closes it, asks for the voice code for the phone as
 * typed, then runs the follow-up listener.
 */
public final class PopupConfirmClickListener implements View.OnClickListener {
    public final RegisterLoginActivity activity;
    public final int type;
    public final View.OnClickListener next;

    public PopupConfirmClickListener(RegisterLoginActivity activity, int type, View.OnClickListener next) {
        this.activity = activity;
        this.type = type;
        this.next = next;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.mPresenter.sendVerifyCode(activity.et_phone.getText().toString().trim());
        if (next != null) {
            next.onClick(v);
        }
    }
}
