/*
 * Popup dismiss listener that first forwards to an optional wrapped listener and then sets the
 * activity window alpha back to 1.0, undoing a dim such as the 0.5 set before a popup is shown in
 * ResultClickDispatcher.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.widget.PopupWindow;

public final class ChainedDismissListener implements PopupWindow.OnDismissListener{
    public final PopupWindow.OnDismissListener listener;
    public final Activity activity;

    public ChainedDismissListener(Activity activity, PopupWindow.OnDismissListener listener){
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        PopupWindow.OnDismissListener onDismissListener = this.listener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }

        // Runs whether or not a wrapped listener was given.
        AppUtils.setWindowAlpha(activity, 1.0f);
    }
}
