package com.dalsalor.common.jssdk;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to an action EventManager does not know: code 1 and the action's name. */
public class UndefineEvent extends Event {
    @Override
    public String execute(String param) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", 1);
            response.put("msg", "未定义的事件: " + action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response.toString();
    }
}
