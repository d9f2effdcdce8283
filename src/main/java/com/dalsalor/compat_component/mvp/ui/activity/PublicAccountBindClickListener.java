package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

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

    public PublicAccountBindClickListener(PublicAccountBindActActivity publicAccountBindActActivity, int i4) {
        this.actionType = i4;
        this.activity = publicAccountBindActActivity;
    }

    @Override
    public final void onClick(View view) {
        int i4;
        int i9 = this.actionType;
        int i10 = 0;
        PublicAccountBindActActivity activity2 = this.activity;
        switch (i9) {
            case 0:
                i4 = PublicAccountBindActActivity.DEFAULT_INT;
                VdsAgent.lambdaOnClick(view);
                // The authorization request goes out only when WeChat is installed; otherwise a
                // toast says so and nothing is sent.
                boolean isWeChatInstalled = CustomerServiceUtils.isWeChatInstalled(activity2);
                if (isWeChatInstalled) {
                    IWXAPI createWXAPI = WXAPIFactory.createWXAPI(activity2, "YOUR_WECHAT_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for the user's profile, not just the openid; WeChat
                    // returns the state string unchanged with its response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    createWXAPI.sendReq(req);
                    return;
                }
                ToastUtils.show(i10, "未安装微信", activity2);
                return;
            // Any actionType other than 0 lands here and only closes the popup.
            default:
                i4 = PublicAccountBindActActivity.DEFAULT_INT;
                VdsAgent.lambdaOnClick(view);
                activity2.popupWindow.dismiss();
                return;
        }
    }
}
