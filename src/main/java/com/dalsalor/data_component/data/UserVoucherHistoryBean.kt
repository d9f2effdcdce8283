package com.dalsalor.data_component.data

/**
 * ApiService.getVoucherHistory 的数据：已使用或已过期的一张代金券
 */
data class UserVoucherHistoryBean(
    /** 优惠金额（元） */
    val reduceAmout: Int = 0,
    /** 0 为无门槛 */
    val isThreshold: Int = 0,
    val fullAmount: Int = 0,
    val period: String = "",
    val couponDetails: String = "",
    /** 1 已使用，其他为已过期 */
    val useStatus: Int = 0,
)
