/*
 * Handles the confirm button of the "WeChat already linked" popup on the account security screen.
 * It first sends a GrowingIO event built from the common tracking properties plus one
 * event-specific key. It then asks the presenter to bind WeChat using the stored openId and the
 * OAuth openid from the bind result, and closes the popup without waiting for the bind to finish.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingHelper;

public final class AccountSecurityBindClickListener implements View.OnClickListener {

    public final AccountSecurityActivity activity;
    public final BindWechatRsult bindResult;
    public final String openId;

    public AccountSecurityBindClickListener(AccountSecurityActivity activity, String openId, BindWechatRsult bindResult) {
        this.activity = activity;
        this.openId = openId;
        this.bindResult = bindResult;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        AbstractGrowingIO abstractGrowingIO = AbstractGrowingIO.getInstance();
        JSONObject popclicksJSON = new JSONObject();
        // Common properties go in first, so the event-specific key added next is written over any
        // common key with the same name.
        TrackingHelper.addCommonProperties(activity, popclicksJSON);
        try {
            popclicksJSON.put("wechat_has_authorize_go_on", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        abstractGrowingIO.track("wechat_has_authorize_pop_clicks", popclicksJSON);
        LogUtils.d("GrowIO", "个人中心-个人资料-微信已被关联弹窗-点击数");
        // The popup is dismissed right after the request is handed to the presenter, before any
        // result arrives.
        activity.mPresenter.bindWechat(openId, bindResult.getWechatOAuthOpenid());
        activity.wechatBoundPopup.dismiss();
    }

}
