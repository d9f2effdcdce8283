/*
 * Gathers the values attached to requests from three sources: the user bean kept as JSON in
 * preferences, device identifiers read from the system, from preferences or from a file on shared
 * storage, and the channel JSON stored in this APK's zip comment. init must run first, because
 * most methods read the static application. The user getters parse the stored JSON again on each
 * call and fall back to 0 or an empty string when nobody is logged in, so the next call already
 * sees a saveUserData or loginOut. modifyFile passes the channel, guest id and user ids on into a
 * downloaded game APK.
 */
package com.dalsalor.common.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.google.gson.Gson;

import net.lingala.zip4j.ZipFile;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 请求携带的公共参数：登录用户（token、用户 id）、设备（IMEI、OAID、androidId、guestId）与渠道（APK 注释中的推广信息）。
 * 用户资料在登录时以 JSON 存入偏好 "login_data"，登录标记为 "logined"。
 */
public class AppParamsUtils {

    private static final String KEY_LOGINED = "logined";
    private static final String KEY_CACHE_UUID = "cache_uuid";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_SDK_TOKEN = "sdk_token";
    private static final String SDCARD_UUID_FILE = ".buff/.uuid";

    /**
     * Null until init runs; methods that read it, rather than take a context, throw a
     * NullPointerException before then.
     */
    private static Application application;
    private static String oaid;
    /**
     * Null means the APK comment has not been read yet; after the first read it holds the trimmed
     * comment or "", so a failed read is not retried in this process.
     */
    private static String spreadComment;

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "1.0" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- 登录用户 ----

    public static boolean isLogin() {
        // Both the flag and a parseable user are needed, so a flag left true beside missing or
        // corrupt JSON still reads as logged out.
        return PreferencesUtils.getBoolean(application, KEY_LOGINED, false) && getUserData() != null;
    }

    /** The stored user, or null when nobody is logged in. */
    public static UserDataBean getUserData() {
        String json = PreferencesUtils.getString(application, Constant.LOGIB_DATA);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            // Gson leaves fields that are absent from the JSON at their defaults; a parse failure
            // is logged and treated as no user.
            return new Gson().fromJson(json, UserDataBean.class);
        } catch (Exception e) {
            LogUtils.e("AppParamsUtils", "getUserData: " + e.getMessage());
            return null;
        }
    }

    public static void saveUserData(UserDataBean userData) {
        PreferencesUtils.putBoolean(application, KEY_LOGINED, true);
        // Serializes the whole bean and replaces any earlier user; a null bean is written as the
        // JSON literal null, which getUserData parses back to null.
        PreferencesUtils.putString(application, Constant.LOGIB_DATA, new Gson().toJson(userData));
    }

    /**
     * Clears the flag, the user JSON and the separately kept SDK token, so getSdkToken no longer
     * finds either token; the OAID and the guest ids stay.
     */
    public static void loginOut(Context context) {
        PreferencesUtils.putBoolean(context, KEY_LOGINED, false);
        PreferencesUtils.remove(context, Constant.LOGIB_DATA);
        PreferencesUtils.remove(context, KEY_SDK_TOKEN);
    }

    public static int getUserid() {
        UserDataBean user = getUserData();
        return user == null ? 0 : user.getUserid();
    }

    public static int getAppUserId() {
        UserDataBean user = getUserData();
        return user == null ? 0 : user.getId();
    }

    /** The logged-in user's id, or "" for a guest. */
    public static String getSubUserId() {
        // A logged-in user whose bean lacks userid yields "0", not "".
        return isLogin() ? String.valueOf(getUserid()) : "";
    }

    public static String getPhone() {
        UserDataBean user = getUserData();
        return user == null || user.getPhone() == null ? "" : user.getPhone();
    }

    public static String getToken() {
        UserDataBean user = getUserData();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public static String getSdkToken() {
        UserDataBean user = getUserData();
        // The kept copy is used only when the current user's token is empty or nobody is logged
        // in; if both are empty the result is "".
        if (user != null && !StringUtil.isEmpty(user.getSdkToken())) {
            return user.getSdkToken();
        }
        String saved = PreferencesUtils.getString(application, KEY_SDK_TOKEN);
        return saved == null ? "" : saved;
    }

    /** Keeps the user's SDK token apart, so it is still known after the user data is refreshed. */
    public static void setSdkToke() {
        UserDataBean user = getUserData();
        // An empty token leaves any earlier kept copy in place rather than clearing it.
        if (user != null && !StringUtil.isEmpty(user.getSdkToken())) {
            PreferencesUtils.putString(application, KEY_SDK_TOKEN, user.getSdkToken());
        }
    }

    // ---- 设备 ----

    public static String getIMEI() {
        return getIMEI(application);
    }

    /**
     * Apps can no longer read the IMEI; a stored device value, else the Android id, stands for it.
     */
    public static String getIMEI(Context context) {
        String imei = PreferencesUtils.getString(context, KEY_IMEI);
        if (!StringUtil.isEmpty(imei)) {
            return imei;
        }
        // With no stored value this is the same string as getAndroidId, or "" when the system
        // gives none.
        return getAndroidId(context);
    }

    public static String getAndroidId() {
        return getAndroidId(application);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOAID() {
        if (oaid == null) {
            // Read from preferences once and then served from memory; setOAID updates the memory
            // value and the preference together.
            oaid = PreferencesUtils.getString(application, KEY_OAID, "");
        }
        return oaid;
    }

    public static void setOAID(String value) {
        oaid = value;
        PreferencesUtils.putString(application, KEY_OAID, value);
    }

    public static String getCacheUUID() {
        return PreferencesUtils.getString(application, KEY_CACHE_UUID, "");
    }

    public static void setCacheUUID(String uuid) {
        PreferencesUtils.putString(application, KEY_CACHE_UUID, uuid);
    }

    /** The guest id kept in a file on shared storage, so it outlives a reinstall; "" when absent. */
    public static String getSdcardUUID() {
        File file = new File(Environment.getExternalStorageDirectory(), SDCARD_UUID_FILE);
        if (!file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized to the whole file, but one read may return fewer bytes, and only
            // those are decoded; trim drops a trailing newline or spaces.
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return read <= 0 ? "" : new String(bytes, 0, read, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static void setSdcardUUID(String uuid) {
        if (uuid == null) {
            return;
        }
        File file = new File(Environment.getExternalStorageDirectory(), SDCARD_UUID_FILE);
        try {
            // Creates the hidden directory on the first write; any failure, including no write
            // access to shared storage, is only logged.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(uuid.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            LogUtils.e("AppParamsUtils", "setSdcardUUID: " + e.getMessage());
        }
    }

    /** A key for one download: the platform game id and a random UUID. */
    public static String genUniqueKey(int pfGameId) {
        // Example: genUniqueKey(1024) gives "1024_" followed by the 32 hex digits of a UUID with
        // its dashes removed, a new key on every call.
        return pfGameId + "_" + UUID.randomUUID().toString().replace("-", "");
    }

    @SuppressLint("HardwareIds")
    public static String getLocalMacAddressFromWifiInfo(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // On recent Android versions the system returns a fixed placeholder instead of the
            // real address; any failure gives "".
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUA(Context context) {
        // The context is unused; the value is the JVM's http.agent property, not a WebView user
        // agent.
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    public static boolean isEmulator(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase(Locale.ROOT);
        // Matches build values of the stock emulator images; a single match is enough, and a
        // device that matches none reads as real.
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("emulator") || model.contains("android sdk built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    public static boolean isYYB(Context context) {
        return BuffFlavorChecks.INSTANCE.isYyb();
    }

    public static boolean isExistMainActivity(Context context, Class<?> activity) {
        return isExistMainActivity(context, activity.getName());
    }

    /** Whether an activity of that class is in one of this app's tasks. */
    public static boolean isExistMainActivity(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // getAppTasks lists only this app's tasks, and only each task's bottom and top activities
        // are compared, so an activity in the middle of a stack is not found.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ComponentName base = task.getTaskInfo().baseActivity;
            ComponentName top = task.getTaskInfo().topActivity;
            if ((base != null && className.equals(base.getClassName()))
                    || (top != null && className.equals(top.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    // ---- 渠道（APK 注释） ----

    /** The JSON the channel packer wrote into this APK's zip comment; "" when there is none. */
    public static String getSpreadJson(Context context) {
        if (spreadComment == null) {
            String comment = null;
            try {
                // zip4j reads the archive comment of the installed APK at sourceDir; the whole
                // comment is expected to be one JSON object.
                comment = new ZipFile(context.getApplicationInfo().sourceDir).getComment();
            } catch (Exception e) {
                LogUtils.e("AppParamsUtils", "getSpreadJson: " + e.getMessage());
            }
            spreadComment = comment == null ? "" : comment.trim();
        }
        return spreadComment;
    }

    private static String spreadValue(Context context, String key) {
        String json = getSpreadJson(context);
        if (StringUtil.isEmpty(json)) {
            return "";
        }
        try {
            // A missing key, a comment that is not an object, or unparsable JSON all give "".
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSpreadChannel(Context context) {
        return spreadValue(context, "spreadChannel");
    }

    public static String getFamilyCode(Context context) {
        return spreadValue(context, "familyCode");
    }

    public static String getInvitePackageckChannel(Context context) {
        return spreadValue(context, "inviteChannel");
    }

    public static String getSpreadClassifyGameId(Context context) {
        return spreadValue(context, "classifyGameId");
    }

    public static int getCid() {
        String cid = spreadValue(application, "cid");
        try {
            // Example: a cid of "25" gives 25, while "", a missing key or "2a" give 0.
            return StringUtil.isEmpty(cid) ? 0 : Integer.parseInt(cid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getSubCid() {
        return spreadValue(application, "subcid");
    }

    /**
     * Writes this app's channel into a downloaded game APK's zip comment, so the game's SDK
     * reports the same channel: the platform game id, the agent and the user's ids.
     */
    public static void modifyFile(String path, int pfGameId, String agent) {
        try {
            JSONObject comment = new JSONObject();
            comment.put("pfgameId", pfGameId);
            comment.put("agent", agent == null ? "" : agent);
            // Values are read at call time, so a game downloaded while logged out gets appUserid 0
            // and either the token setSdkToke kept or "".
            comment.put("spreadChannel", getSpreadChannel(application));
            comment.put("buffGuestId", getCacheUUID());
            comment.put("appUserid", getAppUserId());
            comment.put("token", getSdkToken());
            // zip4j rewrites the file's comment and replaces any comment already there; the file
            // must exist and be writable, and a failure is only logged, so the caller is not told.
            new ZipFile(path).setComment(comment.toString());
        } catch (Exception e) {
            LogUtils.e("AppParamsUtils", "modifyFile: " + e.getMessage());
        }
    }
}
