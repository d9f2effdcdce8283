package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * Runs the avatar pickers of UserInfoActivity once their permissions are asked for: the gallery
 * pick (request code 188) and a camera shot (request code 2).
 */
public final class UserInfoActivityPermissionsDispatcher {

    private UserInfoActivityPermissionsDispatcher() {
    }

    public static void showStorageWithPermissionCheck(UserInfoActivity activity) {
        new DeferredActivityAction(1, activity).invoke();
    }

    public static void startCameraWithPermissionCheck(UserInfoActivity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 2);
        }
    }
}
