/*
 * Bridge object for page script in a WebView. event() parses the call's JSON, asks EventManager
 * for an Event by its "action" field, gives it that action and the stored context, and returns
 * whatever its execute returns. getLoginStatus() reports the login state as JSON. Only methods
 * marked @JavascriptInterface can be called from the page.
 */
package com.dalsalor.common.jssdk;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.dalsalor.common.utils.AppParamsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebInterface {
    /** Instantiate the interface and set the context */
    private WebInterface(Context c) {
        mContext = c;
    }
    /**
     * Context handed to every Event run through event(); set once in the constructor.
     */
    private final Context mContext;

    /**
     * The constructor is private, so instances come only through this factory.
     */
    public static WebInterface create(Context context) {
        return new WebInterface(context);
    }

    @JavascriptInterface
    public String event(String params) {
        try {
            final JSONObject object = new JSONObject(params);
            Log.e("xxx", params);
            // getString throws JSONException when "action" is missing; that is caught and null is
            // returned, the same as for an action with no Event.
            String action = object.getString("action");
            Event event = EventManager.getInstance().createEvent(action);
            if (null != event) {
                event.setAction(action);
                event.setContext(mContext);
                // The whole params string, "action" included, is passed on, so each Event parses
                // its own fields from it.
                return event.execute(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @JavascriptInterface
    public String getLoginStatus() {
        boolean isLogin = AppParamsUtils.isLogin();
        JSONObject object = new JSONObject();
        try {
            if (isLogin) {
                object.put("code", 0);
                object.put("msg", "登录成功");
            } else {
                // Logged out gives code 1001; logged in gives code 0.
                object.put("code", 1001);
                object.put("msg", "未登录");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
