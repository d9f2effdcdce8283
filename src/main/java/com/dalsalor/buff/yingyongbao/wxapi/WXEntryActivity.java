/*
 * Handles the answers WeChat sends back to the app. Authorisation results go out on the event bus:
 * the response object itself for a success, and the error code as a string for a refusal or
 * cancellation. The activity finishes after every answer.
 */
package com.dalsalor.buff.yingyongbao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalsalor.common.utils.EventBusTags;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * WeChat hands its answers to {@code <package>.wxapi.WXEntryActivity}. A granted authorisation
 * (SendAuth) goes to the screen that asked for it as "wechat_login"; a refused or cancelled one as
 * "wechat_auth_fail" with its error code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // false means the intent isn't one the WeChat SDK can handle, so the activity closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored before the activity finishes.
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(resp, EventBusTags.WECHAT_LOGIN);
            } else {
                EventBus.getDefault().post(String.valueOf(resp.errCode), EventBusTags.WECHAT_AUTH_FAIL);
            }
        }
        finish();
    }
}
