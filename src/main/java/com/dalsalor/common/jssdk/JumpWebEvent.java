/*
 * Reads url from the page's JSON and, when it is present, starts the web screen with it and
 * answers code 0. An empty or missing url answers code 1 without opening anything, and JSON that
 * cannot be parsed returns null.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;

import org.json.JSONObject;

/** "jump_web": opens the page's url in the app's web screen. */
public class JumpWebEvent extends Event {
    @Override
    public String execute(String param) {
        try {
            String url = new JSONObject(param).optString("url");
            JSONObject response = new JSONObject();
            if (StringUtil.isEmpty(url)) {
                response.put("code", 1);
                response.put("msg", "url不能为空");
                return response.toString();
            }
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.WebActivity");
            // The activity is started from the application context, not from an activity, so it
            // needs a new task or startActivity throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            AppParamsUtils.getApplication().startActivity(intent);
            response.put("code", 0);
            response.put("msg", "success");
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
