/*
 * Shows a full-screen popup over an activity's decor view; a tap on its content or outside closes
 * it.
 */
package com.dalsalor.buff.mvp.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalsalor.compat_component.R;

/**
 * The one-time tip that explains the float (float_tip_hide_layout); a tap anywhere closes it.
 */
public class FloatTipView {

    public final PopupWindow popupWindow;
    private final Activity activity;

    public FloatTipView(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.float_tip_hide_layout, null);
        // The popup is focusable, so it takes key input while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popupWindow.setOutsideTouchable(true);
        // A tap anywhere on the tip closes it.
        view.setOnClickListener(v -> popupWindow.dismiss());
    }

    public void showTip() {
        // A finishing activity gets no popup, because its window may no longer accept one.
        if (activity.isFinishing()) {
            return;
        }
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
