/*
 * Handles the tap on the bind-fan popup. It closes bindFanPopup first, then starts
 * AccBindFanActivity from the main activity with an explicit Intent that carries no extras.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class MainBindFanClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBindFanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The popup is closed first so it is no longer showing when the user comes back to this
        // screen.
        activity.bindFanPopup.dismiss();
        Intent intent = new Intent(activity, AccBindFanActivity.class);
        activity.startActivity(intent);
    }
}
