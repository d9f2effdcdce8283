package com.dalsalor.data_component.data

/**
 * 当前用户资料（登录后由登录资料按同名字段复制而来）
 */
data class UserInfoBean(
    val id: Int = 0,
    val userid: Int = 0,
    val icon: String? = null,
    val realnameStatus: Int = 0,
    val isAdult: Int = 0,
    val payPasswordStatus: Int = 0,
    val fanBuyMonth: Int = 0,
    val inGmwhitelist: Int = 0,
)
