package tracking;

import android.app.Activity;
import android.content.Context;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点公共属性：每个埋点事件在自身属性之外都带上用户、渠道、版本与页面。
 */
public class TrackingHelper {

    private static final String TAG = "TrackingHelper";

    /** The user's ids are read once and kept until {@link #refresh()}. */
    private static String userKey;

    /**
     * Puts the common properties into {@code properties} and returns it.
     */
    public static JSONObject addCommonProperties(Context context, JSONObject properties) {
        try {
            properties.put("Buff_user_id", userKey());
            properties.put("Buff_channel", AppParamsUtils.getSpreadChannel(context.getApplicationContext()));
            properties.put("Buff_version_name", AppParamsUtils.getVersionName());
            properties.put("Buff_guest_id", AppParamsUtils.getCacheUUID());
            if (context instanceof Activity) {
                properties.put("Buff_page_name", context.getClass().getSimpleName());
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "addCommonProperties: " + e.getMessage());
        }
        return properties;
    }

    /** New settings: the kept user ids are read again with the next event. */
    public static void track(config.Settings settings) {
        refresh();
    }

    /** Forgets the kept user ids, after a login or a logout. */
    public static void refresh() {
        userKey = null;
    }

    private static String userKey() {
        if (userKey == null) {
            // "userid_id" of the logged-in user, e.g. "123_45"; "" for a guest.
            userKey = AppParamsUtils.isLogin()
                    ? AppParamsUtils.getUserid() + "_" + AppParamsUtils.getAppUserId() : "";
        }
        return userKey;
    }
}
