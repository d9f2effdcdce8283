/*
 * Reports whether the device looks like an emulator, returning device_type 1 for an emulator and 2
 * otherwise; the input string is not read.
 */
package com.dalsalor.common.jssdk;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyDevEvent extends Event{
    @Override
    public String execute(String data) {
        JSONObject object = new JSONObject();
        boolean isEmu = AppParamsUtils.isEmulator(AppParamsUtils.getApplication());
        try {
            if(isEmu){
                object.put("device_type", 1);
            }else {
                object.put("device_type", 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put failed, the object stays empty and "{}" is returned rather than null.
        String result = object.toString();
        LogUtils.d("VerifyDevEvent", " result:" + result);
        return result;
    }
}
