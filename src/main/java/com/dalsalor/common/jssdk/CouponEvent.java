/*
 * Opens the user's voucher list from the application context whatever param holds, and replies
 * code 0 with msg success. Null is returned only if starting the activity or building the reply
 * throws.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;

import org.json.JSONObject;

public class CouponEvent extends Event {
    @Override
    public String execute(String param) {
        Log.e("xxx", param);
        try {
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);
            JSONObject response = new JSONObject();
            response.put("code", 0);
            response.put("msg", "success");
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
