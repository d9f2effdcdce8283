/*
 * Checks and requests runtime permissions a whole group at a time. requestPermissions collects the
 * groups that still have ungranted permissions and finds an Activity. It sends the user to the
 * settings guide when there is no Activity or a group looks permanently denied. Otherwise it shows
 * PermissionAuthorizeDialog, whose positive button starts one RxPermissions request for every
 * pending permission. The result marks each group as requested in preferences, then calls
 * onGranted or shows the settings guide and calls onCancel. The single-group helpers all funnel
 * into requestPermissions.
 */
package com.dalsalor.common_component.utils.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalsalor.common.utils.PermissionUtils
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.common_component.dialog.permission.PermissionAuthorizeDialog
import com.dalsalor.common_component.dialog.permission.PermissionSettingDialog
import com.dalsalor.common_component.utils.ActivityStackManager
import com.tbruyelle.rxpermissions2.RxPermissions

object Permission {

    @JvmStatic
    fun isGranted(context: Context, group: BuffPermissionGroup): Boolean {
        // all() on an empty list is true, so a group with no mapped permissions (PHONE below M)
        // counts as granted.
        return PermissionGroupMap.permissionsFor(group.permissionGroup).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun requestPermissions(
        context: Context,
        permission: Array<out BuffPermissionGroup>,
        onGranted: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        // A set, so a group with several ungranted permissions, such as STORAGE with read and
        // write, is added once; insertion order is kept.
        val unAuthorizePermissions = mutableSetOf<BuffPermissionGroup>()
        permission.forEach { group ->
            PermissionGroupMap.permissionsFor(group.permissionGroup).forEach { requestPermission ->
                if (ContextCompat.checkSelfPermission(
                        context,
                        requestPermission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    unAuthorizePermissions.add(group)
                }
            }
        }
        val groups = unAuthorizePermissions.toList()
        // Everything is already held, so onGranted runs at once and no dialog appears.
        if (groups.isEmpty()) {
            onGranted?.invoke()
            return
        }
        // 拿到activity
        val activity = if (context is Activity) {
            context
        } else {
            ActivityStackManager.instance.topActivity
        }
        // 都没有，去跳转设置权限
        if (activity == null) {
            showSettingGuideDialog(context)
            return
        }

        // 已申请过且不再弹出系统申请框时，引导去设置
        for (group in groups) {
            // This flag is written only after a request finishes below, so a group's first request
            // always reaches the authorize dialog.
            if (PreferencesUtils.getBoolean(activity, "key_requested_" + group.permissionGroup, false)) {
                // On M and above, after an earlier request, a false rationale for every permission
                // in the group is taken to mean the system will no longer prompt; below M this
                // check is skipped.
                val showSettingDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        PermissionGroupMap.permissionsFor(group.permissionGroup).none { requestPermission ->
                            activity.shouldShowRequestPermissionRationale(requestPermission)
                        }
                if (showSettingDialog) {
                    showSettingGuideDialog(context)
                    // Stops at the first such group without calling either callback.
                    return
                }
            }
        }

        val dialog = PermissionAuthorizeDialog(activity,
            PermissionAuthorizeDialog.Builder(activity).apply {
                title = "权限申请"
                permissionGroups = groups
                positiveText = "去授权"
                // All permissions of every pending group go in one request, and the single boolean
                // emitted is true only if all are granted.
                onPositiveClick = {
                    val permToRequests = ArrayList<String>()
                    groups.forEach { permissionGroup ->
                        permToRequests.addAll(PermissionGroupMap.permissionsFor(permissionGroup.permissionGroup))
                    }
                    RxPermissions(activity as FragmentActivity)
                        .request(*permToRequests.toTypedArray())
                        .subscribe({ granted ->
                            groups.forEach { permissionGroup ->
                                PreferencesUtils.putBoolean(
                                    activity,
                                    "key_requested_" + permissionGroup.permissionGroup,
                                    true
                                )
                            }
                            if (granted) {
                                onGranted?.invoke()
                            } else {
                                // A denial both shows the settings guide and reports cancel.
                                showSettingGuideDialog(activity)
                                onCancel?.invoke()
                            }
                        }, {
                            // An error reports cancel without the settings guide.
                            it.printStackTrace()
                            onCancel?.invoke()
                        })
                }
                // Dismissing the dialog without authorizing reports cancel.
                setCancelListener { onCancel?.invoke() }
            })
        dialog.show()
    }


    @JvmStatic
    fun requestPhonePermission(context: Context, onGranted: (() -> Unit)?) {
        // Below M nothing is requested, and onGranted is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(context, arrayOf(BuffPermissionGroup.PHONE), onGranted, null)
        }
    }

    @JvmStatic
    fun requestStoragePermission(
        context: Context,
        onGranted: (() -> Unit)?,
    ) = requestStoragePermissionWithCancel(context, onGranted, null)

    /**
     * The call hears true once storage is granted, false when the request is cancelled or denied.
     */
    @JvmStatic
    fun requestStoragePermission(context: Context, call: PermissionCall) =
        requestStoragePermissionWithCancel(context, { call.permissionCall(true) }, { call.permissionCall(false) })

    @JvmStatic
    fun requestStoragePermissionWithCancel(
        context: Context,
        onGranted: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        requestPermissions(context, arrayOf(BuffPermissionGroup.STORAGE), onGranted, onCancel)
    }

    @JvmStatic
    fun showSettingGuideDialog(context: Context) {
        PermissionSettingDialog(context, PermissionSettingDialog.Builder(context).apply {
            positiveText = "我知道了"
            // The positive button only opens settings, and the outcome is not reported back to any
            // caller.
            onPositiveClick = {
                PermissionUtils.goSettingPermission(context)
            }
        }).show()
    }
}
