/*
 * Handles permission requests that the customer-service SDK raises during a session. The shared
 * sdkEvents instance has a factory that builds a new handler for the matching event type. The
 * handler turns the SDK's Android permission strings into app permission groups and runs the app's
 * own permission flow. When that flow grants them, it tells the SDK the event succeeded.
 */
package com.dalsalor.compat_component.utils.permission

import android.content.Context
import com.dalsalor.common_component.utils.permission.BuffPermissionGroup
import com.dalsalor.common_component.utils.permission.Permission
import com.dalsalor.common_component.utils.permission.PermissionGroupMap
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.RequestPermissionEventEntry
import com.qiyukf.unicorn.api.event.SDKEvents
import com.qiyukf.unicorn.api.event.UnicornEventBase

/**
 * @description: 客服请求权限监听
 */
class ServiceRequestPermissionEvent: UnicornEventBase<RequestPermissionEventEntry> {

    companion object {
        @JvmField
        val sdkEvents = SDKEvents().also {
            it.eventProcessFactory = object : EventProcessFactory {
                // Returning null means this factory supplies no handler for that event type.
                override fun eventOf(type: Int): UnicornEventBase<*>? {
                    return when (type) {
                        // 5: 请求权限事件
                        5 -> ServiceRequestPermissionEvent()
                        else -> null
                    }
                }
            }
        }
    }

    override fun onEvent(
        entry: RequestPermissionEventEntry,
        context: Context,
        callback: EventCallback<RequestPermissionEventEntry>
    ) {
        // Each Android permission string is looked up here to get its group name.
        val identifierForPermission = PermissionGroupMap.groupByPermission
        // Permissions with no group mapping, and group names with no matching BuffPermissionGroup,
        // are dropped. distinct() merges repeats. For example, read and write storage map to one
        // STORAGE entry, so the user is asked once.
        Permission.requestPermissions(
            context,
            *entry.permissionList.mapNotNull {
                identifierForPermission[it]
            }.mapNotNull { groupName -> BuffPermissionGroup.values().firstOrNull { it.permissionGroup == groupName } }
                .distinct()
                .toTypedArray().ifEmpty {
                    // If nothing maps, storage is requested so that the flow still runs.
                    arrayOf(BuffPermissionGroup.STORAGE)
                },
            onGranted = {
                callback.onProcessEventSuccess(entry)
            },
            onDenied = null
        )
    }
}
