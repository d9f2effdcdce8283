/*
 * Handles both answers of the cancel-authorization confirmation. Confirm asks the presenter to
 * cancel authorization with two empty strings and tracks the click with value 2; cancel only
 * tracks it, with value 1. Both send the same event name, property key and log line, so the value
 * alone tells the two answers apart.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import tracking.TrackingHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoCancelAuthorizeListener implements ActionCallback {
    public final UserInfoActivity activity;

    public UserInfoCancelAuthorizeListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The cancel request is issued before any tracking work, so it goes out even if building
        // the event fails.
        activity.mPresenter.cancelAuthorize("", "");
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject object = new JSONObject();
        TrackingHelper.addCommonProperties(activity, object);
        try {
            object.put("user_info_cancel_authorize_pop_clicks", 2);
        } catch (JSONException e) {
            // A failed put is only printed, and the event is still sent without the value.
            e.printStackTrace();
        }
        instance.track("user_info_cancel_authorize_pop_clicks", object);
        LogUtils.d("GrowIO", "个人中心-个人资料-解除微信授权弹窗-点击数");

    }

    @Override
    public void onCancel() {
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject object = new JSONObject();
        TrackingHelper.addCommonProperties(activity, object);
        try {
            object.put("user_info_cancel_authorize_pop_clicks", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.track("user_info_cancel_authorize_pop_clicks", object);
        LogUtils.d("GrowIO", "个人中心-个人资料-解除微信授权弹窗-点击数");
    }
}
