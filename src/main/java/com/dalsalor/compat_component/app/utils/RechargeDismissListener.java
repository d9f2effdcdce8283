package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;

public final class RechargeDismissListener implements PopupWindow.OnDismissListener{
    public final int type;
    public final Activity activity;

    public RechargeDismissListener(Activity activity, int type){
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        switch(type) {
            case 0:
                AppUtils.setWindowAlpha(activity, 1.0f);
                break;
            default:
                // A non-zero type built with any other activity class fails this cast.
                RechargeActivity rechargeActivity = (RechargeActivity) activity;
                if (NotificationPermissionUtils.isNotificationEnabled(rechargeActivity) || (BuffApplication.initialized)) {
                    return;
                }
                // The flag is set before the popup is shown, so later dismissals skip the tip even
                // if notifications stay disabled.
                BuffApplication.initialized = true;
                rechargeActivity.showPermissionTipPopup();
                break;
        }
    }
}
