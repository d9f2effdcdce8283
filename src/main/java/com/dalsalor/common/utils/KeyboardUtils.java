/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager. The Activity
 * overloads fall back to the decor view when nothing has focus and then pass the view to the View
 * overloads. showKeyboard, hideKeyboard and hideSoftKeyboard only forward to these.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示/隐藏
 */
public class KeyboardUtils {

    /**
     * Null is handled by every caller, which then does nothing.
     */
    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** 切换软键盘的显示状态 */
    public static void toggleSoftInput(Context context) {
        InputMethodManager manager = imm(context);
        if (manager != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, unlike the implicit
            // show below.
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        showSoftInput(view);
    }

    public static void showSoftInput(View view) {
        InputMethodManager manager = imm(view.getContext());
        if (manager == null) {
            return;
        }
        // The input method shows for the focused view, so the view is made focusable and focused
        // before the request.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager manager = imm(view.getContext());
        if (manager != null) {
            // Hiding only needs the window token, so any view attached to the window works; a
            // detached view has no token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInput(activity);
    }
}
