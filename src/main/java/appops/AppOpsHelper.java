package appops;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op checks of API 29+: checks an op for a given uid and package.
 */
public class AppOpsHelper {

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        if (appOpsManager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getPackageName(Context context) {
        return context.getOpPackageName();
    }
}
