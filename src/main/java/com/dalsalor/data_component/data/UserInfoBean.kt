package com.dalsalor.data_component.data

/**
 * The signed-in user as UserInfoManager keeps it, copied from the login answer by field name.
 * A data class: the pay-password screen stores a copy with payPasswordStatus changed.
 */
data class UserInfoBean(
    // 用户ID
    val userid: Int = 0,
    val id: Int = 0,
    // 头像
    val icon: String = "",
    // 实名状态，0 未实名
    val realnameStatus: Int = 0,
    // 是否成年，0 未成年
    val isAdult: Int = 0,
    // 支付密码状态，1 已设置
    val payPasswordStatus: Int = 0,
    // 月卡购买状态
    val fanBuyMonth: Int = 0,
    // 是否在白名单
    val inGmwhitelist: Int = 0,
    // 昵称
    val nickname: String = "",
    // 会员等级（MemberLevel.level）及其图标
    val level: Int = 0,
    val levelIcon: String = "",
    // 当前成长值与升级所需成长值
    val score: String = "",
    val nextScore: String = ""
)
