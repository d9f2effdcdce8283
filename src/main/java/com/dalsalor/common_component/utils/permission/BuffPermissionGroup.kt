/*
 * Lists the permission groups the app can ask for. Each constant pairs a platform group name,
 * which PermissionGroupMap uses to find its member permissions, with an icon, a title built from
 * the app_name string, and a usage description shown in the request dialog.
 */
package com.dalsalor.common_component.utils.permission

import com.dalsalor.common_component.R
import com.dalsalor.common_component.extension.getStringById

enum class BuffPermissionGroup(val permissionGroup: String, val resIcon: Int, val contentTitle: String, val contentDoc: String){

    /**
     * Each title is evaluated once, when the enum constants are first created, not on every
     * access.
     */
    STORAGE("android.permission-group.STORAGE", R.drawable.ic_permission_storage,
        "允许${getStringById(R.string.app_name)}获取存储权限", "用于评论回复、游戏下载安装、更换头像、图片保存"),
    CAMERA("android.permission-group.CAMERA", R.drawable.ic_permission_camera,
        "允许${getStringById(R.string.app_name)}获取相机权限", "用于头像上传，评论功能"),
    MICROPHONE("android.permission-group.MICROPHONE", R.drawable.ic_permission_microphone,
        "允许${getStringById(R.string.app_name)}获取麦克风权限", "用于发送语音"),
    PHONE("android.permission-group.PHONE", R.drawable.ic_permission_phone,
        "允许${getStringById(R.string.app_name)}获取电话权限", "用于联系客服功能");

    companion object
}
