/*
 * Collects facts about installed packages and offers small Android helpers: a whitespace-only
 * string check, an installed-package check, and window dimming. getInstalledApps asks the
 * PackageManager of ActivityUtils.getApp() for every package and turns each PackageInfo into an
 * AppInfo through the private appInfo method. The keyword array is shared state read by
 * PluginScanThread. setWindowAlpha is the dimming step that PopupUtils and PopupDismissListener
 * call when a popup opens and closes.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import com.dalsalor.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppUtils {

    /**
     * Substrings matched with String.contains against package names, so each entry can match
     * anywhere in the name; for example ".mi" also matches "com.example.mini". PluginScanThread
     * selects the non-system apps whose package name contains at least one entry.
     */
    public static final String[] excludedPackageKeywords = {
            ".mi",
            ".game7659",
            ".ky7659",
            ".m7659",
            ".kuaiyong",
            ".a7659",
            ".ky",
            ".7659",
            ".guopan",
            ".yxf",
            ".uc",
            ".aligames",
            ".dl",
            ".aiyouxi",
            ".baidu",
            ".bd",
            "bdgame",
            ".360",
            "qihoo",
            ".kaopu",
            ".moge",
            "ayy",
            ".jh",
            ".jhyxf"
    };

    /**
     * 获取所有的应用
     */
    public static ArrayList<AppInfo> getInstalledApps() {
        // The list keeps PackageManager order, and flags 0 requests no extra package details; a
        // null entry gives a null AppInfo and is skipped rather than added.
        ArrayList<AppInfo> apiPackages = new ArrayList<>();
        PackageManager packageManager = ActivityUtils.getApp().getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            AppInfo appInfo = appInfo(packageInfo, packageManager);
            if (appInfo == null) {
                continue;
            }
            apiPackages.add(appInfo);
        }
        return apiPackages;
    }

    /**
     * Returns null only for a null PackageInfo; otherwise it copies the label, APK path, version
     * fields and system flag into a new AppInfo.
     */
    private static AppInfo appInfo(PackageInfo packageInfo, PackageManager packageManager) {
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        String packageName = packageInfo.packageName;
        String appName = applicationInfo.loadLabel(packageManager).toString();
        String sourcePath = applicationInfo.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        // Tests the FLAG_SYSTEM bit in the flags mask, so any other bits set in flags do not
        // affect the result.
        boolean isSystemApp =
            (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        return new AppInfo(packageName, appName, sourcePath, versionName, versionCode,
            isSystemApp);
    }

    /**
     * 判断Application是否安装
     */
    public static boolean isApkInstalled(Context context, String apkPackageName) {

        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
        // next line means it is installed; the absent case prints the stack trace and falls
        // through to false.
        try {
            context.getPackageManager().getPackageInfo(apkPackageName, 0);
            LogUtils.getInstance().d("isApkInstalled:", "true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 验证包名是否为空[包括null,"",而且不仅仅是这几个值,为空的条件和{@link Character#isWhitespace(char)}有关。]
     * @param packageName 包名
     * @return true表示包名为空
     */
    public static boolean isBlank(String packageName) {
        // null, "" and whitespace-only input all count as blank; for example "  \t" gives true and
        // " a " gives false at the first non-whitespace char.
        if (packageName == null) {
            return true;
        }
        int strLen = packageName.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(packageName.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void setWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An exact float comparison: only 1 clears the dim flag, so 0.5f or even 0.99f adds
        // FLAG_DIM_BEHIND.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // The modified attributes are written back last, so the alpha and the flag change apply
        // together.
        activity.getWindow().setAttributes(lp);
    }


    /**
     * A mutable holder with public fields, filled once by appInfo; toString prints one labelled
     * field per line.
     */
    public static final class AppInfo {
        public String packageName;
        public String appName;
        public String sourcePath;
        public String versionName;
        public int versionCode;
        public boolean isSystemApp;

        /**
         * The first parameter is stored as packageName.
         */
        public AppInfo(String name, String appName, String sourcePath, String versionName, int versionCode, boolean isSystemApp) {
            this.appName = appName;
            this.packageName = name;
            this.sourcePath = sourcePath;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.isSystemApp = isSystemApp;
        }

        @Override
        public final String toString() {
            return "pkg name: " + packageName +
                    "\napp name: " + appName +
                    "\napp path: " + sourcePath +
                    "\napp v name: " + versionName +
                    "\napp v code: " + versionCode +
                    "\nis system: " + isSystemApp;
        }
    }

}
