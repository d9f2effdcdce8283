/*
 * Parses the page's JSON, opens one of three topic screens chosen by its "type", passes "id" along
 * as a string extra, and returns a JSON status. Types 1, 2 and 3 give code 0 and "success"; any
 * other type starts nothing and gives code 1 with an error message. If the input cannot be parsed
 * or a step throws, the stack trace is printed and null is returned.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;

import org.json.JSONObject;

public class TopicEvent extends Event {

    @Override
    public String execute(String jsonString) {
        Log.e("xxx", jsonString);

        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optInt defaults make a missing "type" 0, which falls to the error branch; a missing
            // "id" becomes 0 and is still sent, as "0".
            int type = jsonObject.optInt("type", 0);
            int id = jsonObject.optInt("id", 0);

            Intent intent = new Intent();

            JSONObject result = new JSONObject();

            if (type == 1) {
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.SingleInfoTopicActivity");
                result.put("code", 0);
                result.put("msg", "success");
                // The id is sent as a String built by concatenation, e.g. id 42 becomes "42", so
                // the receiving screen must read it as a string extra.
                intent.putExtra("id", "" + id);//资讯专题id
                // NEW_TASK is needed because startActivity is called on the application context,
                // not on an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intent);
            }
            else if (type == 2){
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.InfoTopicActivity");
                result.put("code", 0);
                result.put("msg", "success");
                intent.putExtra("id", "" + id);//游戏资讯专题id
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intent);
            }
            else if (type == 3){
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.GameCollectionTopicActivity");
                result.put("code", 0);
                result.put("msg", "success");
                intent.putExtra("id", "" + id);//游戏集合专题id
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intent);
            }else {
                result.put("code", 1);
                result.put("msg", "专题类型有误!");
            }
            // The status string is only built if no earlier step threw; if startActivity fails,
            // value stays null.
            value = result.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
