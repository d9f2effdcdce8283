/*
 * Maps each runtime permission to its platform group name and answers the reverse query.
 * permissionsFor returns every permission whose group equals the one given, matching the names
 * used in BuffPermissionGroup.
 */
package com.dalsalor.common_component.utils.permission

import android.Manifest
import android.os.Build

object PermissionGroupMap {

    // 权限 -> 所属权限组
    val groupMap = HashMap<String, String>(4)

    init {
        groupMap.putAll(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE to "android.permission-group.STORAGE",
                Manifest.permission.READ_EXTERNAL_STORAGE to "android.permission-group.STORAGE",
                Manifest.permission.CAMERA to "android.permission-group.CAMERA",
                Manifest.permission.RECORD_AUDIO to "android.permission-group.MICROPHONE"
            )
        )
        // CALL_PHONE is registered only on M and above, so the PHONE group is empty on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            groupMap[Manifest.permission.CALL_PHONE] = "android.permission-group.PHONE"
        }
    }

    // 获取权限组下的所有权限
    fun permissionsFor(permissionGroup: String): ArrayList<String> {
        // Scans every entry, so STORAGE yields both read and write in HashMap order; an unknown
        // group name yields an empty list.
        return groupMap.filterValues { it == permissionGroup }.map { it.key } as ArrayList<String>
    }
}
