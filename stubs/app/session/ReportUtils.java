// Stand-in for the GDT action SDK's report builder (ad conversion tracking, not rebuilt): the
// device info and action list of a report, its Base64 data and HMAC-SHA256 signature.
// Stand-in for the GDT action SDK's report builder (obfuscated into the tree as
// app.session.ReportUtils), a tracking service not rebuilt: the report's device/app info, its
// actions, and an encoding and signature of the payload (Base64 and SHA-1; no key is used).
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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
    private ReportUtils() {
    }
        SessionTracker tracker = SessionTracker.getInstance();
        info.put("app_id", tracker.appId == null ? "" : tracker.appId);
        info.put("package", tracker.context == null ? "" : tracker.context.getPackageName());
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
        JSONArray actions = new JSONArray();
        actions.put(action);
        return actions;
        return Base64.encodeToString(data.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    public static String signData(String encoded) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(encoded.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
