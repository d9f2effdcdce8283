/*
 * Starts whatever activity class is named in the "activity" field. It replies code 0 on launch,
 * and code 1 when the name is empty or no context is available.
 */
package com.dalsalor.common.jssdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class LauncherEvent extends Event {
    @Override
    public String execute(String param) {
        try {
            JSONObject json = new JSONObject(param);
            JSONObject response = new JSONObject();
            // getString throws when the key is absent, so a missing field returns null through the
            // catch rather than the code 1 reply.
            String jump = json.getString("activity");
            if (TextUtils.isEmpty(jump)) {
                response.put("msg", "activity不能为空");
                response.put("code", 1);
                return response.toString();
            }
            Intent intent = new Intent();
            Context context = getContext();
            if (context != null) {
                // No NEW_TASK flag is added, so the launch depends on the kind of context
                // getContext returns.
                intent.setClassName(context, jump);
                context.startActivity(intent);
                response.put("msg", "success");
                response.put("code", 0);
            } else {
                response.put("msg", "fail");
                response.put("code", 1);
            }
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
