/*
 * Handles the two buttons of the public-account binding popup, picked by actionType. Action 0
 * starts a WeChat login authorization request when WeChat is installed and shows a short toast
 * otherwise. Any other value only dismisses the popup. Each branch reports the click to VdsAgent
 * before acting.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.dalsalor.common_component.utils.ToastUtils;

public final class PublicAccountBindClickListener implements View.OnClickListener {
    // 0: start WeChat authorization, otherwise close the popup
    public final int actionType;
    public final PublicAccountBindActActivity activity;

    public PublicAccountBindClickListener(PublicAccountBindActActivity publicAccountBindActActivity, int actionType) {
        this.actionType = actionType;
        this.activity = publicAccountBindActActivity;
    }

    @Override
    public final void onClick(View view) {
        int i4;
        int actionType = this.actionType;
        int duration = Toast.LENGTH_SHORT;
        PublicAccountBindActActivity activity = this.activity;
        switch (actionType) {
            case 0:
                i4 = PublicAccountBindActActivity.DEFAULT_INT;
                VdsAgent.lambdaOnClick(view);
                boolean isWeChatInstalled = CustomerServiceUtils.isWeChatInstalled(activity);
                // Without WeChat installed no request is sent, and the user sees a short toast
                // instead.
                if (isWeChatInstalled) {
                    IWXAPI createWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks WeChat for an authorization code with user-profile
                    // scope; the reply arrives later as a SendAuth.Resp, not as a return value of
                    // sendReq.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    createWXAPI.sendReq(req);
                    return;
                }
                ToastUtils.show(duration, "未安装微信", activity);
                return;
            default:
                i4 = PublicAccountBindActActivity.DEFAULT_INT;
                VdsAgent.lambdaOnClick(view);
                activity.popupWindow.dismiss();
                return;
        }
    }
}
