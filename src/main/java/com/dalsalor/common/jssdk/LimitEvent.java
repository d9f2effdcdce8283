/*
 * Opens the limited-time discount screen for the id in the JSON parameter. An id that is 0,
 * missing or non-numeric gets code 1 with an error message; otherwise the reply is an empty JSON
 * object.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import org.json.JSONObject;

public class LimitEvent extends Event {
    @Override
    public String execute(String param) {
        LogUtils.e("xxx", param);
        try {
            JSONObject json = new JSONObject(param);
            int id = json.optInt("id", 0);
            JSONObject response = new JSONObject();
            if (id == 0) {
                response.put("code", 1);
                response.put("msg", "id不能为0!");
            } else {
                Intent intent = new Intent();
                // The id travels as a String extra, so 25 becomes "25" and the receiving screen
                // has to read it as a string.
                intent.putExtra("activityId", id + "");
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.LimitTimeDiscountActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intent);
            }
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
