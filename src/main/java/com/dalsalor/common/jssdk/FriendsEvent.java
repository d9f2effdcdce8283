/*
 * Switches the main screen to a tab chosen by the bridge call and replies code 0 with msg success.
 * The tab index is saved in preferences under "tab" and is also passed as the TabPosition extra
 * when the main activity is launched.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.PreferencesUtils;

import org.json.JSONObject;

public class FriendsEvent extends Event {

    @Override
    public String execute(String param) {

        Log.e("xxx", param);
        try {
            JSONObject json = new JSONObject(param);
            // A missing or non-numeric tab falls back to index 0.
            int index = json.optInt("tab", 0);
            PreferencesUtils.putInt(getContext(), "tab", index);
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.compat_component.mvp.ui.activity.MainActivity");
            intent.putExtra("TabPosition",index);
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
