/*
 * Passes the nested "param" object, as a string, to JMKit.jm and returns its result. A missing
 * object or any exception yields an empty string, not null.
 */
package com.dalsalor.common.jssdk;

import android.util.Log;

import com.dalsalor.common.utils.JMKit;

import org.json.JSONObject;

public class JMEvent extends Event {
    @Override
    public String execute(String param) {
        Log.e("xxx", param);
        try {
            JSONObject json = new JSONObject(param);
            JSONObject data = json.optJSONObject("param");
            if (data != null){
                return JMKit.jm(data.toString());
            }
        } catch (Exception e) {

        }
        return "";
    }
}
