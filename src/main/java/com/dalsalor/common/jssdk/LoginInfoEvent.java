/*
 * Answers the bridge request for login information. When logged in, it first settles a guest id,
 * then returns code 0 with a data object of profile, device and app fields. When logged out, it
 * opens the login screen and returns code 0 with isLogin 0 and empty profile defaults. Both
 * replies carry the same success message, and null comes back only if the chosen branch throws.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfoEvent extends Event {
    @Override
    public String execute(String param) {
        if (AppParamsUtils.isLogin()) {
            try {
                // The guest id is looked up on external storage first and then in the cache.
                String guest = AppParamsUtils.getSdcardUUID();
                if (TextUtils.isEmpty(guest)) {
                    // When only the cache has an id, it is copied to external storage so later
                    // calls find it at the first level.
                    guest = AppParamsUtils.getCacheUUID();
                    if (TextUtils.isEmpty(guest)) {
                        // With neither stored, a random UUID goes into the cache only; on the next
                        // call the cache hit copies it to external storage.
                        guest = UUID.randomUUID().toString();
                        AppParamsUtils.setCacheUUID(guest);
                    } else {
                        AppParamsUtils.setSdcardUUID(guest);
                    }
                }
                JSONObject response = new JSONObject();
                response.put("code", 0);
                JSONObject content = new JSONObject();
                content.put("isLogin", 1);
                // getUserData is called again for each field; if it returned null, the first call
                // would throw and the method would return null.
                content.put("icon", AppParamsUtils.getUserData().getIcon());
                content.put("nickname", AppParamsUtils.getUserData().getNickname());
                content.put("balance", AppParamsUtils.getUserData().getBalance());
                // cid and versionCode become strings through concatenation, and os is the fixed
                // string "1".
                content.put("cid", "" + AppParamsUtils.getCid());
                content.put("appuserid", AppParamsUtils.getAppUserId());
                content.put("subcid", AppParamsUtils.getSubCid());
                content.put("os", "1");
                content.put("versionCode", "" + AppParamsUtils.getVersionCode());
                content.put("phone", AppParamsUtils.getUserData().getPhone());
                content.put("token", AppParamsUtils.getToken());
                content.put("imei", AppParamsUtils.getIMEI(AppParamsUtils.getApplication()));
                content.put("level", AppParamsUtils.getUserData().getLevel());
                content.put("interestsCount", AppParamsUtils.getUserData().getInterestsCount());
                content.put("levelName", AppParamsUtils.getUserData().getLevelName());
                content.put("score", AppParamsUtils.getUserData().getScore());//积分
                content.put("realnameStatus", AppParamsUtils.getUserData().getRealnameStatus());
                content.put("guestid", guest);
                content.put("packageName", AppParamsUtils.getApplication().getPackageName());
                content.put("wechatOAuthStatus", AppParamsUtils.getUserData().getWechatOAuthStatus());
                response.put("data", content);
                response.put("msg", "获取成功");
                return response.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The logged-out reply still uses code 0, so callers tell the two states apart by
            // data.isLogin.
            JSONObject response = new JSONObject();
            try {
                Intent intent = new Intent();
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.LoginActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intent);
                response.put("code", 0);
                JSONObject content = new JSONObject();
                content.put("isLogin", 0);
                content.put("icon", "");
                content.put("nickname", "");
                // balance and score are the string "0" here, while the logged-in branch puts
                // whatever the user data getters return.
                content.put("balance", "0");
                content.put("score", "0");
                response.put("data", content);
                response.put("msg", "获取成功");
                return response.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
