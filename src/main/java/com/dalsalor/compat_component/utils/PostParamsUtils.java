/*
 * Adds shared request fields to a caller's map and serializes the map into a JSON POST body. The
 * fields are platform code, time in seconds, app version, device and user identifiers, and channel
 * and invite codes. Every key is written into the passed map itself, so the caller's map comes
 * back changed, and any of these keys it already held is overwritten.
 */
package com.dalsalor.compat_component.utils;

import android.os.Build;

import com.dalsalor.common.manager.GuestIdManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.app.BuffApplication;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class PostParamsUtils {
    /**
     * One shared Gson instance serializes both the request body and the debug log line.
     */
    public static final Gson GSON = new Gson();

    public static RequestBody buildPostBody(HashMap paramsMap) {
        // Whole seconds, with the fraction dropped by integer division: 12345678 ms becomes 12345.
        long currentTime = System.currentTimeMillis() / 1000;
        paramsMap.put("os", 1);
        paramsMap.put("timestamp", currentTime);
        paramsMap.put("versionCode", BuffApplication.versionCode);
        paramsMap.put("versionName", BuffApplication.versionName);
        paramsMap.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);//设备信息
        paramsMap.put("deviceVersion", Build.VERSION.RELEASE);//系统信息
        paramsMap.put("guestId", GuestIdManager.getInstance().getGuestId()); //游客ID
        paramsMap.put("oaid", AppParamsUtils.getOAID());
        paramsMap.put("androidId", AppParamsUtils.getAndroidId());
        String spreadJson = AppParamsUtils.getSpreadJson(AppParamsUtils.getApplication());
        // packageParam, spreadChannel and inviteCode are added only when their source string is
        // not empty; otherwise the key is left absent, or as the caller set it.
        if (!StringUtil.isEmpty(spreadJson)) {
            paramsMap.put("packageParam", spreadJson);
        }
        paramsMap.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(AppParamsUtils.getApplication()));
        paramsMap.put("imei", AppParamsUtils.getIMEI());
        //渠道名称
        if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
            paramsMap.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
        }

        // When logged in, both userId and appUserId are set; when logged out, userId holds the
        // sub-user id and appUserId is not added.
        if (AppParamsUtils.isLogin()) {
            paramsMap.put("userId", AppParamsUtils.getUserid());
            paramsMap.put("appUserId", AppParamsUtils.getAppUserId());
        } else {
            //未登陆返回值为SubUserId
            paramsMap.put("userId", AppParamsUtils.getSubUserId());
        }
        if (!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))) {
            //分享码
            paramsMap.put("inviteCode", AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()));//家庭码
        }

        if (LogUtils.isIsDebug()) {
            LogUtils.d("", "Buff PostBody:" + GSON.toJson(paramsMap));
        }
        // The body is a fresh serialization of the same map, so it matches what the debug branch
        // logs.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GSON.toJson(paramsMap));
    }
}
