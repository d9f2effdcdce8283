/*
 * Static helpers that parse payment result strings and URI queries, configure and feed the device
 * log kept by FileLogger, check a backup file on external storage for a channel value, encrypt
 * text to Base64, and validate and dispatch named action events through SessionTracker or
 * ActionReporter. Output from logToFile and logException depends on FileLogger having been
 * configured, which writeDeviceLog does. The interface methods at the end are stubs: construct
 * yields a new list, draw reports true, setEnabled returns the same instance, and the rest do
 * nothing.
 */
package app.util;

import app.logging.BlurCardBinding;
import app.logging.FileLogger;
import app.report.ActionReporter;
import app.session.ActionEvent;
import app.session.SessionTracker;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import blur.BlurHandler;

import com.alipay.sdk.app.j_2;
import android.util.Base64;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.internal.ObjectConstructor;
import com.qq.gdt.action.d.d_2;

import common.LoadingDialogHolder;
import com.dalsalor.common_component.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils implements ObjectConstructor, ViewPropertyAnimatorUpdateListener, BlurHandler {

    /**
     * The prepared map with resultStatus, memo and result entries, filled from j_2, is returned
     * only when parseResultMap throws. On success the parsed map replaces it, so keys missing from
     * the input are missing from the result.
     */
    public static HashMap parseAlipayResult(String result) {
        j_2 status = j_2.a(j_2.CANCELED.h);
        HashMap map = new HashMap();
        map.put("resultStatus", Integer.toString(status.h));
        map.put("memo", status.i);
        map.put("result", "");

        try {
            map = parseResultMap(result);
            return map;
        } catch (Throwable e) {
            LoadingDialogHolder.logError("", "FormatResultEx", e);
            return map;
        }
    }

    /**
     * 配置设备日志的目录、文件名和记录头
     */
    public static synchronized void writeDeviceLog(Context context, String detailFirst, String detailSecond, String detailThird) {
        // Stays empty when getPackageName throws, so the record is still built.
        String packageName = "";

        try {
            packageName = context.getPackageName();
        } catch (Throwable e) {
        }

        // toString of this type-0 record stamps the current time once, here, and that fixed text
        // becomes the header of every line written until the next call. Details of 20 or more
        // characters are cut to 20.
        BlurCardBinding record = new BlurCardBinding(Build.MODEL, packageName, "APPSecuritySDK-ALIPAY", "", detailFirst, detailSecond, detailThird, 0);
        // Writes nothing itself. It only points FileLogger at log/ap under the app's private files
        // directory, with a name formatted from the current time plus ".log".
        String logDir = context.getFilesDir().getAbsolutePath() + "/log/ap";
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("");
        String fileName = format.format(now) + ".log";
        FileLogger.setConfig(logDir, fileName, record.toString());
    }

    /**
     * A null stream is ignored, and an IOException from close is discarded.
     */
    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }

    }

    /**
     * Locks AppUtils and then, inside FileLogger, FileLogger, so the message goes through
     * FileLogger's size-capped append.
     */
    public static synchronized void logToFile(String message) {
        FileLogger.log(message);
    }

    public static synchronized void logException(Throwable throwable) {
        FileLogger.logThrowable(throwable);
    }

    /**
     * Splits on ";" and reads each part as key={value}: the key is the text before the first "={",
     * and the value runs from just after that marker to the last "}". For example, "a={1};b={}"
     * gives a→"1" and b→"". A part lacking "={" or "}", including the single empty part from an
     * empty string, makes substring throw StringIndexOutOfBoundsException. A later part with the
     * same key overwrites the earlier one.
     */
    public static HashMap parseResultMap(String result) {
        String[] parts = result.split(";");
        HashMap map = new HashMap();
        String[] items = parts;
        int count = parts.length;

        for (int index = 0; index < count; ++index) {
            String part = items[index];
            String key = part.substring(0, part.indexOf("={"));
            String prefix = key + "={";
            String value = part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
            map.put(key, value);
        }

        return map;
    }


    /**
     * Checks min before max, so clampInt(-2, 0, 3) is 0, clampInt(5, 0, 3) is 3 and clampInt(2, 0,
     * 3) is 2; clampFloat follows the same order.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * Encodes text with the platform default charset, encrypts it with the provider's default DES
     * transformation (mode 1 is Cipher.ENCRYPT_MODE) and returns Base64 without line breaks. Any
     * failure, from key building to doFinal, prints its stack trace and is rethrown as a
     * RuntimeException with a fixed message.
     */
    public static String des(String text) {
        byte[] input = text.getBytes();

        byte[] encrypted;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES");
            DESKeySpec keySpec = new DESKeySpec("".getBytes());
            SecretKey key = keyFactory.generateSecret(keySpec);
            cipher.init(1, key);
            encrypted = cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("des encrypt exception");
        }

        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }


    /**
     * Whitespace-only text counts as non-empty; only null or zero length returns true.
     */
    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Returns true only when a regular file named backup exists in the external storage root, its
     * text parses as a JSON object, and its fanChannel entry is not rejected by
     * StringUtil.isEmpty. optString yields "" when that entry is absent.
     */
    public static boolean hasFanChannelBackup() {
        File backupFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "", "backup");
        if (!backupFile.exists()) {
            return false;
        } else {
            String path = backupFile.getAbsolutePath();
            File file = new File(path);
            String content = "";
            // A directory with that name leaves content empty, and a read error keeps only the
            // lines read before it, so both cases end at the empty-content or JSON checks below.
            if (file.isDirectory()) {
                LogUtils.d("TestFile", "The File doesn't not exist.");
            } else {
                try {
                    FileInputStream input = new FileInputStream(file);
                    InputStreamReader reader = new InputStreamReader(input);
                    BufferedReader bufferedReader = new BufferedReader(reader);

                    String line;
                    // Each line is followed by "\n", so a two-line file becomes "x\ny\n" before
                    // JSON parsing.
                    for (content = ""; (line = bufferedReader.readLine()) != null; content = content + line + "\n") {
                    }

                    input.close();
                } catch (FileNotFoundException e) {
                    Log.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    Log.d("TestFile", e.getMessage());
                }
            }

            if (StringUtil.isEmpty(content)) {
                return false;
            } else {
                try {
                    JSONObject json = new JSONObject(content);
                    String channel = json.optString("fanChannel");
                    return !StringUtil.isEmpty(channel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }

    /**
     * Writes one element per line, each ending in "\n", and an empty array gives "".
     */
    public static String stackTraceToString(StackTraceElement[] elements) {
        StringBuilder builder = new StringBuilder();
        StackTraceElement[] items = elements;
        int count = elements.length;

        for (int index = 0; index < count; ++index) {
            StackTraceElement element = items[index];
            builder.append("");
            builder.append(element.toString());
            builder.append("\n");
        }

        return builder.toString();
    }

    /**
     * Acts only after SessionTracker is initialized and d_2.a(context, false) returns true;
     * otherwise it shows an error toast or returns silently. A blank actionType, or one that fails
     * pattern b_2.a, shows an error toast and reports nothing.
     */
    public static void logEvent(String actionType) {

        SessionTracker tracker = SessionTracker.getInstance();
        tracker.getClass();
        // 未初始化时只提示，不上报
        if (!SessionTracker.initialized) {
            ToastUtils.error("GDTAction未进行初始化，请先调用GDTAction的init方法成功初始化SDK后，再调用其他数据上报方法！");
        } else {
            boolean valid = false;
            Context context = SessionTracker.getInstance().context;
            if (d_2.a(context, false)) {
                String encoded = actionType;
                Pattern pattern = com.qq.gdt.action.d.b_2.a;
                if (LoadingDialogHolder.isBlank(actionType)) {
                    ToastUtils.error("在logEvent方法中，actionType参数不能为空！");
                } else if (!com.qq.gdt.action.d.b_2.a.matcher(actionType).matches()) {
                    ToastUtils.error("在logEvent方法中，actionType参数只能包含字母、数字和下划线，且只能以字母开头，长度不能超过255个字符！");
                } else {
                    valid = true;
                    if (valid) {
                        // ACTIVATE_APP is rewritten to START_APP with an info toast, so both names
                        // end in the same launch report below.
                        String activateApp = "ACTIVATE_APP";
                        if (activateApp.equals(actionType)) {
                            String hint = "如果您想统计App的激活行为，只需要在调用logEvent方法时传入START_APP参数，SDK会自动识别本次行为是激活还是启动行为，并进行上报。";
                            ToastUtils.info(hint);
                            actionType = "START_APP";
                            encoded = actionType;
                        }

                        String startApp = "START_APP";
                        // START_APP goes to reportLaunch(false) rather than through
                        // ActionReporter. Every other name is URL-encoded as UTF-8 first; for
                        // example, ADD_TO_CART stays unchanged because letters and underscores
                        // need no escaping.
                        if (startApp.equals(actionType)) {
                            tracker = SessionTracker.getInstance();
                            boolean launchFlag = false;
                            tracker.reportLaunch(launchFlag);
                        } else {
                            try {
                                String charset = "UTF-8";
                                encoded = URLEncoder.encode(actionType, charset);
                            } catch (UnsupportedEncodingException e) {
                                encoded = actionType;
                            }

                            ActionEvent event = new ActionEvent(encoded);
                            ActionReporter.reportActions(event);
                        }

                    }
                }
            }
        }
    }

    /**
     * Reads the still-encoded query so that '&' and '=' inside percent escapes are not taken as
     * separators, and decodes each key and value only after splitting. A missing query gives an
     * immutable empty map.
     */
    public static Map parseQueryParams(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        } else {
            LinkedHashMap params = new LinkedHashMap();
            int start = 0;

            // The do-while runs at least once, so an empty query makes one pass that finds an
            // empty key and returns an empty map. A trailing '&' ends the loop without adding an
            // entry.
            do {
                // Each pass handles the segment from start to the next '&' or the end. An '='
                // beyond that segment, or none at all, makes the whole segment the key with an
                // empty value. For example, "a=1&b&=x&a=2" yields a→"2" and b→"": the empty key
                // from "=x" is skipped, and the repeated a replaces its value but keeps its first
                // position in the LinkedHashMap.
                int end = query.indexOf('&', start);
                if (end == -1) {
                    end = query.length();
                }

                int separator = query.indexOf('=', start);
                if (separator > end || separator == -1) {
                    separator = end;
                }

                String key = query.substring(start, separator);
                if (!TextUtils.isEmpty(key)) {
                    String value;
                    if (separator == end) {
                        value = "";
                    } else {
                        value = query.substring(separator + 1, end);
                    }

                    String decodedKey = Uri.decode(key);
                    String decodedValue = Uri.decode(value);
                    params.put(decodedKey, decodedValue);
                }

                start = end + 1;
            } while (start < query.length());

            return Collections.unmodifiableMap(params);
        }
    }

    /**
     * Each call returns a new empty ArrayList.
     */
    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public void onAnimationUpdate(View view) {

    }

    @Override
    public void updateSize() {

    }

    /**
     * Always reports true without drawing anything.
     */
    @Override
    public boolean draw(Canvas canvas) {
        return true;
    }

    /**
     * Ignores the flag and returns this same instance.
     */
    @Override
    public BlurHandler setEnabled(boolean enabled) {
        return this;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void destroy() {

    }
}
