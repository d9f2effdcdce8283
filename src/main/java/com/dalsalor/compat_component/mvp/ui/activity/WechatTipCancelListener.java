/*
 * Records the cancel choice of the "WeChat already linked" tip as value 1 of
 * wechat_has_authorize_go_on in a GrowingIO event, then closes the tip without unbinding anything.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingHelper;

/**
 * Cancel of the "WeChat already linked" tip: reports the choice (1) and closes the tip.
 */
public final class WechatTipCancelListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public WechatTipCancelListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //弹窗继续授权按钮点击数
        JSONObject object = new JSONObject();
        // The shared tracking properties go in first, then the choice is added to the same object.
        TrackingHelper.addCommonProperties(activity, object);
        try {
            object.put("wechat_has_authorize_go_on", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failed put is only printed, so the event is sent anyway.
        AbstractGrowingIO.getInstance().track("wechat_has_authorize_pop_clicks", object);
        LogUtils.d("GrowIO", "个人中心-个人资料-微信已被关联弹窗-点击数");
        activity.getWechatTipPopup().dismiss();
    }
}
