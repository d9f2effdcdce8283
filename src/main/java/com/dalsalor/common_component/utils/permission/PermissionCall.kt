package com.dalsalor.common_component.utils.permission

/**
 * 权限申请结果：isAllow 为 true 表示已授权
 */
interface PermissionCall {
    fun permissionCall(isAllow: Boolean)
}
