/*
 * Logs the input and otherwise ignores it, starts the verification screen from the application
 * context, and returns code 0 "success".
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;

import org.json.JSONObject;

public class VerifiedEvent extends Event {

    @Override
    public String execute(String jsonString) {
        Log.e("xxx", jsonString);

        String value = null;
        try {
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.VerifiedActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);

            // The success JSON is built only after startActivity returns, so a failure to start
            // leaves value null and the caller receives null.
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
