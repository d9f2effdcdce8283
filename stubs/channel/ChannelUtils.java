// Stand-in for the Alipay security SDK's device checks (obfuscated into the tree as
// channel.ChannelUtils), a payment service not rebuilt: whether the device looks rooted, whether it
// runs in an emulator, and an extra device string (none here).
package channel;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * True when an su binary is found in the usual places.
     */
    public static boolean checkDevice() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the build looks like an emulator's.
     */
    public static boolean checkEnvironment(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for");
    }

    public static String getDeviceExtra() {
        return "";
    }
}
