package com.dalsalor.data_component.data

/**
 * ApiService.getDiscountAccount 的数据：折扣账号、密码与渠道（RouteCompatProviderImpl 复制弹窗读取）
 */
data class DiscountAccountBean(
    val account: String? = null,
    val password: String? = null,
    val channelid: String? = null,
)
