/*
 * Handles the bridge call to buy a coupon. It reads couponId and rejects 0 with code 1. Otherwise
 * it opens the purchase confirmation screen with couponId when the user is logged in, or the login
 * screen when not, and both paths reply code 0 with msg success.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;

import org.json.JSONObject;

public class BuyCouponEvent extends Event {
    @Override
    public String execute(String param) {
        Log.e("xxx", param);
        try {
            JSONObject json = new JSONObject(param);
            // Without a fallback, optInt returns 0 for an absent or non-numeric couponId, so those
            // cases land in the rejection below.
            int couponId = json.optInt("couponId");
            if (couponId == 0) {
                JSONObject response = new JSONObject();
                response.put("code", 1);
                response.put("msg", "优惠券id为0");
                return response.toString();
            }
            if (AppParamsUtils.isLogin()){
                Intent intent = new Intent();
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.BuyVoucherConfirmActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("couponId",couponId);
                AppParamsUtils.getApplication().startActivity(intent);
                JSONObject response = new JSONObject();
                response.put("code", 0);
                response.put("msg", "success");
                return response.toString();
            }else {
                Intent intent = new Intent();
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.LoginActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intent);
                JSONObject response = new JSONObject();
                response.put("code", 0);
                response.put("msg", "success");
                return response.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing, building the reply or starting an activity throws.
        return null;
    }
}
