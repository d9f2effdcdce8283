/*
 * One gift of a game, with computed properties that turn its raw int flags into booleans.
 */
package com.dalsalor.data_component.data

/**
 * 游戏的一个礼包
 */
data class GameGiftBean(
    val id: Int = 0,
    val name: String = "",
    val content: String = "",
    /**
     * 0 普通礼包，6 关注礼包
     */
    val giftType: Int = 0,
    /**
     * 1 领取前需选择账号
     */
    val ischeck: Int = 0,
    val isvipGift: Int = 0,
    val vipRemark: String = "",
    /**
     * 1 已领取
     */
    val isReceive: Int = 0,
    /**
     * 剩余数量
     */
    val surplusNum: Int = 0,
    /**
     * 所属游戏ID
     */
    val classify: Int = 0,
    val gameName: String = "",
    val followStatus: Int = 0,
) {
    /**
     * Only the value 1 counts; 0 or any other value reads as not a VIP gift.
     */
    val isVipGift: Boolean
        get() = isvipGift == 1

    /**
     * Each received gift has both flags false. An unreceived gift has exactly one: with surplusNum
     * 0, isNoGift is true; with surplusNum 3, isCanReceive is true.
     */
    val isNoGift: Boolean
        get() = isReceive != 1 && surplusNum <= 0

    val isCanReceive: Boolean
        get() = isReceive != 1 && surplusNum > 0

    val localGameId: Int
        get() = classify

    val localGameName: String
        get() = gameName

    fun isFollow(): Int = followStatus
}
