/*
 * Shows a centred one-button tip popup over an activity. It fills the title, text and button
 * label, hides the cancel button, dims the window to half alpha and restores full alpha when the
 * popup closes. Unlike DialogUtils it keeps no reference to the popup, so a caller cannot query or
 * close it afterwards.
 */
package com.dalsalor.buff.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
 * A tip popup with one button: tv_title shows the title, tv_tip_content the text and tv_confirm
 * closes it and reports the tap.
 */
public class TipPopupUtils {

    /**
     * @param cancelOutside whether a touch outside the popup closes it
     */
    public static void showTipPopup(final Activity activity, int layoutId, View anchor, String title,
                                    boolean cancelOutside, String content, String buttonText,
                                    final TipCallback callback) {
        // The layout must contain tv_title, tv_tip_content, tv_cancel and tv_confirm. The cancel
        // view is looked up only to hide it.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_tip_content)).setText(content);
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        // buttonText is set as given, so null or "" leaves the button blank instead of keeping the
        // layout's label, unlike confirmText in DialogUtils.
        confirm.setText(buttonText);
        // The size matches the confirm popup: 80% of the window width, for example 576 px on a 720
        // px window, and as tall as its content.
        final PopupWindow popup = new PopupWindow(view, (int) (ScreenTools.getWindowsWidth(activity) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        // When true, a tap outside dismisses the popup without calling the callback, and the
        // dismiss listener still restores the window alpha.
        popup.setOutsideTouchable(cancelOutside);
        popup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, whether by the button or otherwise, so the dimming ends
                // with the popup.
                AppUtils.setWindowAlpha(activity, 1f);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // The callback is optional. A null one only closes the popup.
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        AppUtils.setWindowAlpha(activity, 0.5f);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
