package com.dalsalor.data_component.data

/**
 * 开服表中的一个区服
 */
data class GameOpenServerBean(
    /**
     * 开服表ID
     */
    val id: Int = 0,
    /**
     * 游戏ID
     */
    val gameId: Int = 0,
    /**
     * 开服日期
     */
    val date: String = "",
    /**
     * 开服时间
     */
    val time: String = "",
    /**
     * 区服名称
     */
    val server: String = "",
    /**
     * 预约按钮：0 可预约，1 已预约，2 不显示
     */
    val reserveBtn: Int = 0,
)
