/*
 * Opens the rebate info screen from the page's JSON, passing "gameid" and "welfareid" as int
 * extras when both are present, and returns code 0 "success". It starts the activity from
 * getContext() rather than from the application context.
 */
package com.dalsalor.common.jssdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领福利
 */
public class WelafareEvent extends Event {
    @Override
    public String execute(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            JSONObject result = new JSONObject();
            Intent intent = new Intent();
            String gameId = object.optString("gameid");
            String welfareId = object.optString("welfareid");
            // Both ids must be non-empty or neither extra is set; e.g. gameid "12" with welfareid
            // "" sends no extras.
            if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(welfareId)) {
                // parseInt throws NumberFormatException on text such as "12a"; that is caught
                // below and the method returns null without starting anything.
                intent.putExtra("classifygameId", Integer.parseInt(gameId));
                intent.putExtra("welfareId", Integer.parseInt(welfareId));
            }
            // With a null context no screen opens, yet success is still returned.
            final Context context = getContext();
            if (context != null) {
                intent.setClassName(context,"com.dalsalor.compat_component.mvp.ui.activity.RebateInfoActivity");
                context.startActivity(intent);
            }


            result.put("msg", "success");
            result.put("code", 0);

            return result.toString();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

}
