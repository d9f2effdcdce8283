/*
 * Takes the public-account bind response and shows a centred popup over the activity. The bind
 * state decides whether the OK button and divider appear and which tip text shows. A false
 * showGiftText then replaces that tip with a string resource. The activity is dimmed to alpha 0.5
 * before the popup opens. Listeners for close, dismiss and OK are attached after it is shown. A
 * null response shows nothing.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.base.OnClickDispatcher;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.WeChartPublicRes;
import com.growingio.android.sdk.autoburry.VdsAgent;


public final class WeChatBindPopupConsumer implements Consumer {
    public final Activity activity;
    public final View anchorView;
    /**
     * When false, the tip is replaced by the gift string resource whatever the bind state.
     */
    public final boolean showGiftText;

    public WeChatBindPopupConsumer(Activity activity, View anchorView, boolean showGiftText) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.showGiftText = showGiftText;
    }

    @Override
    public final void accept(Object result) {
        WeChartPublicRes weChartPublicRes = (WeChartPublicRes) result;
        if (weChartPublicRes == null) {
            return;
        }
        // The flag is also handed to the OK button's listener at the end, so it reaches whatever
        // that listener does on click.
        boolean jumpToWeChat = true;
        // Only bind state 2 shows the OK button and divider. Any other state hides them.
        if (weChartPublicRes.getBindState() != 2) {
            jumpToWeChat = false;
        }
        Activity activity = this.activity;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_order_game_success, null);
        TextView tipsText = (TextView) popupView.findViewById(R.id.tv_drawings_tips);
        TextView closeButton = (TextView) popupView.findViewById(R.id.btn_close);
        TextView okButton = (TextView) popupView.findViewById(R.id.btn_ok);
        View divider = popupView.findViewById(R.id.line);
        if (jumpToWeChat) {
            divider.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(divider, View.VISIBLE);
            okButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(okButton, View.VISIBLE);
            // The flavor check matters only in the shown-button case. Both texts tell the user to
            // follow the official account.
            if (!BuffFlavorChecks.isYyb()) {
                tipsText.setText("游戏上线后，您将收到APP信息通知。关注BUFF手游官方公众号，获得更及时的礼包福利和优惠券上新提醒。");
            } else {
                tipsText.setText("关注BUFF手游官方公众号(example_gzh)，获得更及时的礼包福利和优惠券上新提醒。");
            }
        } else {
            okButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(okButton, View.GONE);
            divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(divider, View.GONE);
            tipsText.setText("上线通知将通过BUFF手游官方公众号发送。");
        }
        // Runs after the state branch, so it overrides whichever tip text was set there.
        if (!this.showGiftText) {
            tipsText.setText(activity.getString(R.string.string_order_success_des_gift));
        }
        // The activity is dimmed before the popup is created, so the dimming is already in place
        // when it appears.
        AppUtils.setWindowAlpha(activity, 0.5f);
        // The width is 89% of the window width, e.g. 1080 px gives 961. The height wraps content,
        // and true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(activity) * 0.89d), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.Animation);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // A BitmapDrawable holding no bitmap draws nothing, so the inflated layout supplies all
        // visible background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        View view = this.anchorView;
        // Each show and visibility change is repeated to VdsAgent with the same arguments.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, view, Gravity.CENTER, 0, 0);
        closeButton.setTextColor(Color.parseColor("#35280B"));
        // The close and OK listeners get the same PopupWindow instance. The dismiss listener
        // receives the activity and variant 0.
        closeButton.setOnClickListener(new OnClickDispatcher(5, popupWindow));
        popupWindow.setOnDismissListener(new RechargeDismissListener(activity, 0));
        okButton.setOnClickListener(new PopupDismissClickListener(popupWindow, jumpToWeChat, activity));
    }
}
