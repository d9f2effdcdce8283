package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

/**
 * Restores the window's full opacity however the "WeChat already linked" tip closes.
 */
public final class WechatTipDismissListener implements PopupWindow.OnDismissListener {
    public final UserInfoActivity activity;

    public WechatTipDismissListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AppUtils.setWindowAlpha(activity, 1f);
    }
}
