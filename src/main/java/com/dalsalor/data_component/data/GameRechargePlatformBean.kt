/*
 * One platform a game can be recharged on, with its first-charge and refill discounts and
 * explanation tags.
 */
package com.dalsalor.data_component.data

/**
 * 游戏可充值的一个平台
 */
data class GameRechargePlatformBean(
    /**
     * 平台上的游戏名
     */
    val pfgamename: String = "",
    val pfgameId: Int = 0,
    val platformId: Int = 0,
    val platformname: String = "",
    val platformicon: String = "",
    val realGamename: String = "",
    val suffixGamename: String = "",
    /**
     * 首充折扣（0.1 即 1 折）
     */
    val fristDiscount: Float = 0F,
    /**
     * 续充折扣
     */
    val refillDiscont: Float = 0F,
    /**
     * 平台说明标签
     */
    val explains: List<String> = listOf(),
    val isVipDis: Int = 0,
) {
    /**
     * Only 1 counts as a VIP discount; 0 or any other value gives false.
     */
    val isVipDiscount: Boolean
        get() = isVipDis == 1
}
