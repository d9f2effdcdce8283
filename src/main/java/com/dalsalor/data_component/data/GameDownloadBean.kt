package com.dalsalor.data_component.data

/**
 * All fields default, so absent values read as empty or zero.
 */
data class GameDownloadBean(
    // 游戏下载地址
    val gameDownUrl: String = "",
    // 游戏类型
    val gameType: Int = 0,
    // 平台游戏id
    val pfgameId: Int = 0,
    // 游戏名称
    val pfgamename: String = "",
    // 渠道Id
    val platformId: Int = 0,
    // 渠道图标
    val platformicon: String = "",
    // 渠道名称
    val platformname: String = "",
    // 显示状态
    val showState: Int = 0
)
