/*
 * On click, opens the system notification settings for RebateListActivity and then dismisses its
 * popup window.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.compat_component.app.utils.NotificationPermissionUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RebateListPermissionClickListener implements View.OnClickListener {
    public final RebateListActivity activity;

    public RebateListPermissionClickListener(RebateListActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        NotificationPermissionUtils.openNotificationSettings(activity);
        // Dismissed after the settings screen is requested, so the popup is closed when the user
        // comes back.
        activity.popupWindow.dismiss();
    }
}
