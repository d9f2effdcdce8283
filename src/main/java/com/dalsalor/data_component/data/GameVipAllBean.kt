/*
 * A game's VIP price table; each row's showVip is set from the table-level vipType.
 */
package com.dalsalor.data_component.data

/**
 * 游戏的VIP价格表：各等级的原价与VIP价；vipType 为 1 时显示VIP价
 */
data class GameVipAllBean(
    val vipType: Int = 0,
    val vipList: List<GameVipBean>? = null,
) {
    fun isVipType(): Boolean = vipType == 1

    /**
     * 一个VIP等级的价格
     */
    data class GameVipBean(
        val level: String = "",
        val money: Float = 0F,
        val vipMoney: Float = 0F,
    ) {
        /**
         * 由整张表的 vipType 决定，获取后写入
         */
        var showVip: Boolean? = null

        /**
         * A showVip that was never written is null and reads as false, the same as false.
         */
        val isShowVip: Boolean
            get() = showVip == true
    }
}
