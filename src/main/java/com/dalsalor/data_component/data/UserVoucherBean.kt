package com.dalsalor.data_component.data

/**
 * ApiService.getVoucherList 的数据：我的代金券列表的一张券
 */
data class UserVoucherBean(
    /** 0 平台券，1 游戏充值券，2 普通券（其他为趣券样式） */
    val couponType: Int = 0,
    val pfgameId: Int = 0,
    val platformId: Int = 0,
    val classifygameId: Int = 0,
    /** 优惠金额（元） */
    val reduceAmout: Int = 0,
    /** 来源：1 会员，2 活动，3 达人 */
    val appSourceType: Int = 0,
    /** 0 为无门槛 */
    val isThreshold: Int = 0,
    val fullAmount: Int = 0,
    val period: String = "",
    val rechargeExplain: String = "",
    val couponDetails: String = "",
    val useRange: String = "",
)
