/*
 * Shows centred confirm/cancel popups at 8/9 of the screen width and keeps the most recent one in
 * a static field. Each show method validates its text, inflates a layout with tv_title, tv_cancel
 * and tv_confirm, wires the buttons, and dims the activity through AppUtils.setWindowAlpha before
 * showing. A dismiss listener restores the window alpha afterwards. dismissPopup and
 * isPopupShowing act only on the popup stored last.
 */
package com.dalsalor.compat_component.app.utils;

import android.graphics.drawable.BitmapDrawable;
import android.app.Activity;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;

public final class PopupUtils {

    /**
     * Shared by all show methods; each call replaces it, so only the latest popup can be reached
     * through dismissPopup.
     */
    public static PopupWindow popupWindow;

    /**
     * 关闭popup
     */
    public static void dismissPopup() {
        // Does nothing when no popup was created or the stored one is already hidden.
        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * popup是否显示
     * @return true：显示
     */
    public static boolean isPopupShowing() {

        return null != popupWindow && popupWindow.isShowing();
    }

    /**
     * title如果是HTML 文本，则使用 {@link #showSpannedPopup(FragmentActivity, int, Spanned, RelativeLayout, ActionCallback)} }
     * @param popLayout [R.id.tv_title R.id.tv_cancel R.id.tv_confirm]  R.layout.pop_app_base
     */
    public static void showTitlePopup(final Activity activity, int popLayout, String title, View parent, final ActionCallback actionCallback) {
        // An empty title is logged and nothing is shown; a null parent also returns, but silently.
        if (TextUtils.isEmpty(title)) {
            LogUtils.e("ShowNoYesPopUtils","title不能为空");
            return;
        }
        if (parent == null) {
            return;
        }


        final View contentView = LayoutInflater.from(activity).inflate(popLayout, null);

        TextView titleTv = contentView.findViewById(R.id.tv_title);
        titleTv.setText(title);

        TextView cancelTv = contentView.findViewById(R.id.tv_cancel);

        TextView confirmTv = contentView.findViewById(R.id.tv_confirm);

        cancelTv.setOnClickListener(new ConfirmClickListener(actionCallback));
        confirmTv.setOnClickListener(new CancelClickListener(actionCallback));

        // Width is 8/9 of the window width in integer math, so 1080 gives 960; the last argument
        // makes the popup focusable.
        popupWindow = new PopupWindow(contentView,
                ScreenTools.getWindowsWidth(activity) * 8 / 9,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Some platform versions need a background drawable before outside touches can dismiss a
        // PopupWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Whether the popup closes by a button or an outside touch, PopupDismissListener restores
        // full alpha and calls onCancel.
        popupWindow.setOnDismissListener(new PopupDismissListener(activity, actionCallback));

        // 当popupWindow出现的时候改变背景的颜色
        AppUtils.setWindowAlpha(activity, 0.5f);

        // 显示窗口
        // 设置layout在PopupWindow中显示的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 多行文本
     * popLayout [R.id.tv_title R.id.tv_cancel R.id.tv_confirm]   R.layout.pop_app_base
     */
    public static void showSpannedPopup(final FragmentActivity activity, int popLayout, Spanned title, RelativeLayout parent, final ActionCallback actionCallback) {
        // Only the title is checked here; parent goes straight to showAtLocation.
        if (TextUtils.isEmpty(title)) {
            LogUtils.e("ShowNoYesPopUtils","title不能为空");
            return;
        }

        final View contentView = LayoutInflater.from(activity).inflate(popLayout, null);

        TextView titleTv = contentView.findViewById(R.id.tv_title);
        titleTv.setText(title);

        TextView cancelTv = contentView.findViewById(R.id.tv_cancel);

        TextView confirmTv = contentView.findViewById(R.id.tv_confirm);

        cancelTv.setOnClickListener(new DialogConfirmClickListener(actionCallback));
        confirmTv.setOnClickListener(new DialogCancelClickListener(actionCallback));

        popupWindow = new PopupWindow(contentView, ScreenTools.getWindowsWidth(activity) * 8 / 9,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupDismissCallback(activity, actionCallback));

        // 当popupWindow出现的时候改变背景的颜色
        AppUtils.setWindowAlpha(activity, 0.5f);

        // 显示窗口
        // 设置layout在PopupWindow中显示的位置
        popupWindow.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
    }

    /**
     * 显示普通的pop内容
     * popLayout [R.id.tv_title R.id.tv_content R.id.tv_cancel R.id.tv_confirm]   R.layout.pop_app_base
     */
    public static void showBasePopup(final Activity activity, String title, View parent, ActionCallback actionCallback, String content, String cancelName, String confirmName) {
        if (TextUtils.isEmpty(title)) {
            LogUtils.e("ShowNoYesPopUtils","title不能为空");
            return;
        }
        // At least one button label is required; a popup with neither would give no button to
        // close it.
        if (StringUtil.isEmpty(cancelName) && StringUtil.isEmpty(confirmName)) {
            LogUtils.e("ShowNoYesPopUtils","按钮不能同时为空");
            return;
        }

        final View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_app_base, null);

        TextView titleTv = contentView.findViewById(R.id.tv_title);
        TextView contentTv = contentView.findViewById(R.id.tv_content);

        TextView cancelTv = contentView.findViewById(R.id.tv_cancel);

        TextView confirmTv = contentView.findViewById(R.id.tv_confirm);

        View view = contentView.findViewById(R.id.v);

        titleTv.setText(title);
        if (!StringUtil.isEmpty(content)) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(cancelName)) {
            cancelTv.setText(cancelName);
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
            // The divider view v is hidden whenever either button is hidden, so a single button
            // shows without it.
            view.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(confirmName)) {
            confirmTv.setText(confirmName);
            confirmTv.setVisibility(View.VISIBLE);
        } else {
            confirmTv.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭窗口
                popupWindow.dismiss();
                // The dismiss reads the shared field at click time, so it closes whichever popup
                // was stored last, and the callback runs afterwards.
                actionCallback.onCancel();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                actionCallback.onConfirm();
            }
        });

        popupWindow = new PopupWindow(contentView, ScreenTools.getWindowsWidth(activity) * 8 / 9,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Unlike showTitlePopup, this listener only restores alpha, so an outside-touch dismissal
        // calls neither onCancel nor onConfirm.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 当popupWindow消失的时候 ，背景颜色恢复
                AppUtils.setWindowAlpha(activity, 1f);
            }
        });
        // 当popupWindow出现的时候改变背景的颜色
        AppUtils.setWindowAlpha(activity, 0.5f);
        // Shown centred over parent with no offset, after the window has been dimmed to 0.5.
        popupWindow.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
    }
}
