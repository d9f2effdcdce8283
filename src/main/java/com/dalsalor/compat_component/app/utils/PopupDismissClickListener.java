/*
 * Behaves like PopupDismissClickHandler: it reports the click to VdsAgent, dismisses the popup if
 * one is present, and, when the flag is true, calls WeChatPublicUtils.copyAccountAndJump with the
 * stored activity.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class PopupDismissClickListener implements View.OnClickListener{
    public final PopupWindow popupWindow;
    public final boolean jumpToWeChat;
    public final Activity activity;

    public PopupDismissClickListener(PopupWindow popupWindow, boolean jumpToWeChat, Activity activity) {
        this.popupWindow = popupWindow;
        this.jumpToWeChat = jumpToWeChat;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VdsAgent.lambdaOnClick(view);
        PopupWindow popupWindow = this.popupWindow;
        // A null popup skips dismissal; the jump below can still happen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (jumpToWeChat) {
            WeChatPublicUtils.copyAccountAndJump(activity);
        }
    }
}
