/*
 * Reads an optional "url" from the page's JSON, opens the member web screen with it from the
 * application context, and returns code 0 "success". Bad JSON or a failed start is caught, and
 * null is returned instead.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;

import org.json.JSONObject;

public class VipWebEvent extends Event{
    @Override
    public String execute(String data) {
        Log.e("xxx", data);

        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optString gives an empty string, not null, when "url" is absent.
            String url = jsonObject.optString("url");
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.VipWebActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra is only added when StringUtil.isEmpty rejects the value, so otherwise the
            // screen gets no "url" extra at all.
            if(!StringUtil.isEmpty(url)){
                intent.putExtra("url", url);
            }
            AppParamsUtils.getApplication().startActivity(intent);

            JSONObject result = new JSONObject();
            result.put("code", 0);
            result.put("msg", "success");
            value = result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
