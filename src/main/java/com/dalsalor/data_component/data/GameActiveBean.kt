package com.dalsalor.data_component.data

/**
 * ApiService.getGameActivityPage 的数据：活动中心的一个游戏活动
 */
class GameActiveBean(
    // 活动ID
    val id: Int = 0,
    // 游戏ID、名称与图标
    val classifygameId: Int = 0,
    val gamename: String = "",
    val gameicon: String = "",
    // 活动名称与时间
    val activityName: String = "",
    val activityTime: String = ""
)
