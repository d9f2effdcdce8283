package com.dalsalor.data_component.data

/**
 * 领取礼包时可选的游戏账号（粉丝账号）
 */
data class GameGiftAccountBean(
    val id: Int = 0,
    val account: String = "",
    val platformName: String = "",
)
