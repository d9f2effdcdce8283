/*
 * Maps each PictureSelector permission type to a set of app permission groups and asks for them
 * through Permission.requestPermissions. When the grant succeeds, the selector's own
 * OnPermissionGranted callback is called.
 */
package com.dalsalor.compat_component.utils.permission

import android.content.Context
import com.dalsalor.common_component.utils.permission.BuffPermissionGroup
import com.dalsalor.common_component.utils.permission.Permission
import com.luck.picture.lib.config.OnInterceptPermissionListener
import com.luck.picture.lib.config.OnPermissionGranted
import com.luck.picture.lib.config.PermissionType

/**
 * @description:扩展PictureSelector动态权限申请
 */
class PictureSelectorPermissionHandler : OnInterceptPermissionListener {

    override fun intercept(
        context: Context,
        permissionType: PermissionType,
        onGranted: OnPermissionGranted
    ) {
        // Cancelling passes null, so the selector's callback runs only on a grant. Nothing is
        // reported back on cancel.
        Permission.requestPermissions(
            context,
            when (permissionType) {
                // STORAGE is in every branch because the selector always reads and writes media
                // files.
                PermissionType.STORAGE -> {
                    arrayOf(BuffPermissionGroup.STORAGE)
                }
                // Taking a photo needs storage and camera. Video adds the microphone on top of
                // these.
                PermissionType.CAMERA -> {
                    arrayOf(BuffPermissionGroup.STORAGE, BuffPermissionGroup.CAMERA)
                }
                PermissionType.VIDEO -> {
                    arrayOf(
                        BuffPermissionGroup.STORAGE,
                        BuffPermissionGroup.CAMERA,
                        BuffPermissionGroup.MICROPHONE
                    )
                }
                else -> {
                    // Any other type, including ones added to PermissionType later, falls back to
                    // asking only for storage.
                    arrayOf(BuffPermissionGroup.STORAGE)
                }
            },
            onGranted = {
                onGranted.call()
            },
            onCancel = null
        )
    }
}
