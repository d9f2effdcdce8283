package com.dalsalor.data_component.data

/**
 * 游戏的一个在售角色（ApiService.getSaleGameDetails 的行）
 */
data class GameTransactionBean(
    val id: Int = 0,
    val saletradetitle: String = "",
    val gameicon: String = "",
    /** 角色所在区服 */
    val accountzone: String = "",
    val salemoney: Double = 0.0,
    /** 账号累计充值（元），0 为卖家未填 */
    val accountamount: Int = 0,
)
