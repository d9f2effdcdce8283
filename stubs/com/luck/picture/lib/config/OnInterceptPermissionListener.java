// Stand-in for PictureSelector (com.luck.picture.lib.config.OnInterceptPermissionListener): lets the
// app ask for a picker's permissions itself, then go on through onGranted.
package com.luck.picture.lib.config;

import android.content.Context;

public interface OnInterceptPermissionListener {
    void intercept(Context context, PermissionType permissionType, OnPermissionGranted onGranted);
}
