package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device details for the device feature report: permissions, wifi MAC, build and locale.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The wifi MAC address as the kernel reports it, or null. */
    public static String getMacFromSystem() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /** CPU ABIs and hardware of the build. */
    public static String getBuildInfo() {
        StringBuilder sb = new StringBuilder();
        for (String abi : Build.SUPPORTED_ABIS) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(abi);
        }
        sb.append(';').append(Build.HARDWARE).append(';').append(Build.BOARD);
        return sb.toString();
    }

    /** The locale of the app's configuration and the default time zone. */
    public static String getLocaleInfo(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.toString() + ";" + TimeZone.getDefault().getID();
    }
}
