/*
 * Asks another part of the app to start WeChat authorisation by posting an empty string on the
 * EventBus tag "wechart_auth", then returns code 0 "success" at once. The result only says the
 * request was posted, not that authorisation worked.
 */
package com.dalsalor.common.jssdk;

import com.dalsalor.common.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class WeChatAuthEvent extends Event{

    @Override
    public String execute(String data) {
        JSONObject object = new JSONObject();

        try {
            LogUtils.d(getClass().getSimpleName(),"execute: 调起微信授权....");
            // Subscribers must register for exactly this tag string, spelling included, to receive
            // the request.
            EventBus.getDefault().post("","wechart_auth");
            object.put("code", 0);
            object.put("msg", "success");

        } catch (JSONException e) {
            LogUtils.e(getClass().getSimpleName()," error:" +e.getMessage());
            e.printStackTrace();
        }
        return object.toString();
    }
}
