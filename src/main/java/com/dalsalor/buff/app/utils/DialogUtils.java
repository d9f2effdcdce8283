/*
 * Shows a centred confirm popup over an activity and reports which button was tapped.
 * showConfirmDialog fills the layout, dims the window to half alpha and keeps the popup in a
 * static field. The dismiss listener restores full alpha and clears that field, so isShowing and
 * dismiss act only on the latest popup.
 */
package com.dalsalor.buff.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * One confirm popup at a time: the layout's tv_title shows the question, tv_cancel and tv_confirm
 * close it and report the choice. While it is up the window is dimmed.
 */
public class DialogUtils {

    /**
     * The most recently shown popup, or null. A new call replaces it without closing an older one.
     */
    private static PopupWindow confirmPopup;

    /**
     * @param singleButton hides the cancel button, leaving only confirm
     * @param confirmText  replaces the confirm button's label when not empty
     */
    public static void showConfirmDialog(final Activity activity, int layoutId, CharSequence content, View anchor,
                                         final ConfirmCallback callback, boolean singleButton, String confirmText) {
        // The layout must contain tv_title, tv_cancel and tv_confirm as TextViews. If one is
        // absent, the calls below throw a NullPointerException.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        title.setText(content);
        // A null or empty confirmText keeps the label the layout gives the button.
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        cancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        // The width is 80% of the window width, for example 864 px on a 1080 px window. The final
        // true makes the popup focusable.
        final PopupWindow popup = new PopupWindow(view, (int) (ScreenTools.getWindowsWidth(activity) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        // A touch outside does not close the popup.
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(activity, 1f);
                // Clears the field only while it still refers to this popup, so dismissing an
                // older popup leaves a newer one tracked.
                if (confirmPopup == popup) {
                    confirmPopup = null;
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs. A null callback only closes it.
                popup.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        confirmPopup = popup;
        // The window is dimmed to half alpha here and restored to 1 only by the dismiss listener.
        AppUtils.setWindowAlpha(activity, 0.5f);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static boolean isShowing() {
        // Checking the popup's own isShowing as well covers a popup that is no longer on screen
        // but is still held in the field.
        return confirmPopup != null && confirmPopup.isShowing();
    }

    public static void dismiss() {
        if (confirmPopup != null) {
            confirmPopup.dismiss();
            confirmPopup = null;
        }
    }
}
