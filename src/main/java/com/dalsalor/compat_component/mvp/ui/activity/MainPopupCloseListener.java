/*
 * Closes MainActivity's popup window when the attached view is clicked, after reporting the click
 * to the GrowingIO VdsAgent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class MainPopupCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPopupCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.popupWindow.dismiss();
    }
}
