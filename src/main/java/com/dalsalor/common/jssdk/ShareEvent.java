/*
 * Turns a bridge share request into a ShareEntity and posts it on the default EventBus with the
 * tag "h5_share" for subscribers of that tag. It replies code 0, or code 1 when the url is empty
 * or no context is available.
 */
package com.dalsalor.common.jssdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ShareEvent extends Event {

    @Override
    public String execute(String param) {

        Log.e("xxxx", param);
        try {
            JSONObject json = new JSONObject(param);
            JSONObject response = new JSONObject();
            // getString and getInt throw on any missing key, so all five fields are required, and
            // a missing one returns null through the catch.
            String url = json.getString("url");
            String title = json.getString("title");
            String content = json.getString("content");
            String icon = json.getString("icon");
            int type = json.getInt("type");
            ShareEntity shareEntity = new ShareEntity(url,title,content,icon,type);
            // The entity is built before this check but is posted only after the url passes it.
            if (TextUtils.isEmpty(url)) {
                response.put("msg", "url不能为空");
                response.put("code", 1);
                return response.toString();
            }
            Context context = getContext();
            // The context only gates the post; EventBus does not receive it.
            if (context != null) {
                EventBus.getDefault().post(shareEntity,"h5_share");
                response.put("msg", "success");
                response.put("code", 0);
            } else {
                response.put("msg", "fail");
                response.put("code", 1);
            }
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
