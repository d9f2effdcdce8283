package com.dalsalor.data_component.data

/**
 * 游戏的活动标签
 */
data class GameTagBean(
    /**
     * 标签名称
     */
    val activityTagName: String = "",
    /**
     * 标签颜色
     */
    val activityTagColor: String = "",
)
