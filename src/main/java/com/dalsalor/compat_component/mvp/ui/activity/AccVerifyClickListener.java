/*
 * Replaces the verify-choice popup with a full-screen account-and-password verification popup,
 * shown centred over the activity's fragment container. The popup's view and PopupWindow are
 * created on the first click, stored on MainActivity and reused on later clicks. On every click
 * the account, password and error fields are cleared and fresh close, confirm and dismiss
 * listeners are attached. The error TextView is also stored on the activity, so other code that
 * holds the activity can write messages into the popup.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.compat_component.R$id;
import com.dalsalor.compat_component.R$layout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccVerifyClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AccVerifyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.verifyChoicePopup.dismiss();
        if (activity.accVerifyView == null) {
            // With a null parent, the layout root's own size params are not applied; the
            // MATCH_PARENT width and height given to the PopupWindow below set the size instead.
            activity.accVerifyView = LayoutInflater.from(activity).inflate(R$layout.pop_acc_verify_yxf_title, null);
        }
        if (activity.accVerifyPopup == null) {
            // The final true makes the popup focusable, so its EditTexts can take keyboard input.
            activity.accVerifyPopup = new PopupWindow(activity.accVerifyView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        android.support.v4.media.c_2.l(activity.accVerifyPopup);
        activity.accVerifyPopup.setTouchable(true);
        activity.accVerifyPopup.setOutsideTouchable(true);
        EditText accountText = activity.accVerifyView.findViewById(R$id.et_acc);
        EditText pwsText = activity.accVerifyView.findViewById(R$id.et_pwd);
        activity.accVerifyErrorTv = activity.accVerifyView.findViewById(R$id.tv_error);
        // The view is reused across clicks, so clearing here keeps earlier input and errors from
        // showing again.
        accountText.setText("");
        pwsText.setText("");
        activity.accVerifyErrorTv.setText("");
        LinearLayout linearLayout = activity.accVerifyView.findViewById(R$id.ll_finish);
        // A view holds only one click listener, so each click replaces the listeners attached on
        // earlier clicks.
        linearLayout.setOnClickListener(new AccVerifyCloseClickListener(activity));
        TextView confirmTv = activity.accVerifyView.findViewById(R$id.tv_confirm);
        confirmTv.setOnClickListener(new AccVerifyConfirmClickListener(activity,accountText,pwsText));
        activity.accVerifyPopup.setOnDismissListener(new AccVerifyDismissListener(activity));
        KeyboardUtils.showSoftInput(activity);
        // showAtLocation needs a live window to anchor to, so the popup is skipped when the
        // container is missing or the activity is finishing or destroyed; the keyboard request
        // above is still made in that case.
        if (activity.flFragment != null && (!activity.isFinishing() && !activity.isDestroyed())) {
            PopupWindow popupWindow = activity.accVerifyPopup;
            FrameLayout flFragment = activity.flFragment;
            popupWindow.showAtLocation(flFragment, Gravity.CENTER, 0, 0);
            // Reports the same show call to the GrowingIO agent with identical arguments.
            VdsAgent.showAtLocation(popupWindow, flFragment, Gravity.CENTER, 0, 0);
        }
    }
}
