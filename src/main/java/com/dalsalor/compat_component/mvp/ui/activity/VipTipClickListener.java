/*
 * Handles the VIP popup's secondary option on MainActivity: closes the popup, shows a short toast
 * telling the user they can learn more on the VIP club page, and logs analytics event 2 for the
 * VIP dialog.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.util2.Analytics;
import com.dalsalor.common_component.utils.ToastUtils;

public final class VipTipClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public VipTipClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        MainActivity activity = this.activity;
        activity.vipPopup.dismiss();
        ToastUtils.show(Toast.LENGTH_SHORT, "您可在VIP俱乐部页面了解更多信息", activity);
        // Unlike MainVipClickListener, this path starts no activity.
        Analytics.trackVipDialog(activity, 2);
    }
}
