// Stand-in for the GDT action SDK's report builder (ad conversion tracking, not rebuilt): the
// device info and action list of a report, its Base64 data and HMAC-SHA256 signature.
package app.session;

import android.os.Build;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.crypto.Mac;

public final class ReportUtils {
    public static JSONObject buildInfo() throws JSONException {
        JSONObject info = new JSONObject();
        info.put("os", "android");
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        return info;
    }

    public static JSONArray buildActions(ActionEvent event) throws JSONException {
        JSONObject action = new JSONObject();
        action.put("action_type", event.eventName);
        action.put("action_time", event.timestamp);
        if (event.data != null) {
            action.put("action_param", event.data);
        }
        return new JSONArray().put(action);
    }

    public static String encodeData(JSONObject data) {
        return Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP);
    }

    public static String signData(String encoded) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(SessionTracker.getInstance().secretKey);
        return Base64.encodeToString(mac.doFinal(encoded.getBytes()), Base64.NO_WRAP);
    }
}
