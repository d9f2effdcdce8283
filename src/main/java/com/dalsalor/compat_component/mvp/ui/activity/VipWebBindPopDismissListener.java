/*
 * Sends an analytics event when the VIP account bind popup closes, reporting the screen's
 * selectedIndex as is_bind.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import tracking.TrackingHelper;

import org.json.JSONObject;

public final class VipWebBindPopDismissListener implements PopupWindow.OnDismissListener {

    public final VipWebActivity activity;

    public VipWebBindPopDismissListener(VipWebActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        VipWebActivity vipWebActivity = this.activity;
        // VipWebBindClickListener sets this to 1 just before dismissing, so a bind tap is reported
        // as is_bind 1.
        int isBind = vipWebActivity.selectedIndex;
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        // Common properties are added outside the try, so the catch covers only the put and track
        // calls; it prints the error and the dismiss continues.
        TrackingHelper.addCommonProperties(vipWebActivity, jsonObject);
        try {
            jsonObject.put("is_bind", isBind);
            instance.track("vip_account_bind_pop_show", jsonObject);
            LogUtils.d("GrowIO", "vip俱乐部账号绑定弹窗浏览量");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
