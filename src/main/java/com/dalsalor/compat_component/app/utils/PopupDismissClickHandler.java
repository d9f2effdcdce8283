/*
 * Click listener that reports the click to VdsAgent and dismisses the popup if one was given. When
 * jumpToWeChat is set, it then calls WeChatPublicUtils.copyAccountAndJump with the stored
 * activity.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class PopupDismissClickHandler implements View.OnClickListener{
    public final PopupWindow popupWindow;
    public final boolean jumpToWeChat;
    public final Activity activity;

    public PopupDismissClickHandler(PopupWindow popupWindow, boolean jumpToWeChat, Activity activity) {
        this.popupWindow = popupWindow;
        this.jumpToWeChat = jumpToWeChat;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VdsAgent.lambdaOnClick(view);
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // The popup is dismissed before the jump starts, so its dismiss listener has already run
        // by the time another activity may be opened.
        if (jumpToWeChat) {
            WeChatPublicUtils.copyAccountAndJump(activity);
        }
    }
}
