/*
 * Click handler for a custom button on the one-click auth page that starts WeChat login. It does
 * nothing but show a toast until LoginHelper.privacyChecked is set. Otherwise it sends a WeChat
 * SendAuth request, or shows a toast when WeChat is missing, and releases the auth helper.
 */
package com.dalsalor.compat_component.app.utils;

import android.content.Context;

import com.mobile.auth.gatewayauth.CustomInterface;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.dalsalor.common_component.utils.ToastUtils;

public final class OneClickAuthClickListener implements CustomInterface {
    @Override
    public final void onClick(Context context) {
        if (!LoginHelper.privacyChecked) {
            // The toast names the carrier from the auth helper's carrier code. CMCC and CUCC get
            // their own names, and every other code falls back to the first one.
            String operator = "中国电信";
            if ("CMCC".equals(LoginHelper.authHelper.getCurrentCarrierName())) {
                operator = "中国移动";
            } else if ("CUCC".equals(LoginHelper.authHelper.getCurrentCarrierName())) {
                operator = "中国联通";
            }
            ToastUtils.show(0, String.format("请选勾选同意《%s认证服务条款》和《服务协议》、《隐私协议》", operator), context);
            // Returning here keeps the auth page open and the helper unreleased, so the user can
            // tick the box and retry.
            return;
        }
        if (CustomerServiceUtils.isWeChatInstalled(context)) {
            String APP_ID = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
            SendAuth.Req reqs = new SendAuth.Req();
            reqs.scope = "snsapi_userinfo";
            // loginType is carried in the request's state string, for example "-2", so the WeChat
            // response can tell which entry point started it.
            reqs.state = "" + LoginHelper.loginType;
            api.sendReq(reqs);
        } else {
            ToastUtils.show(0,"未安装微信",context);
        }
        LoginHelper.releaseAuthHelper();
    }
}
