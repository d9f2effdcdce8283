/*
 * Checks whether this app may post notifications, and opens the system page where the user can
 * change that.
 */
package com.dalsalor.compat_component.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：是否已开启，以及打开本应用的通知设置页。
 */
public final class NotificationPermissionUtils {

    private NotificationPermissionUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings; before Android 8 the app details page stands in.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // From API 26 there is a notification settings screen for each app, selected by package
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Older versions open the app details page, chosen by a package: URI.
            intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a context that is not an activity, such as the Application,
        // requires the new-task flag.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
