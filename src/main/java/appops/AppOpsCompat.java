package appops;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * App-op checks of API 23-28: the op name of a permission and a non-throwing op check.
 */
public class AppOpsCompat {

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getAppOpsService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, String packageName) {
        if (appOpsManager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return appOpsManager.noteProxyOpNoThrow(op, packageName);
    }
}
