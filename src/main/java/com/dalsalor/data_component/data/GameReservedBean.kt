package com.dalsalor.data_component.data

/**
 * ApiService.getGameReserveList 的数据：我预约的游戏
 */
class GameReservedBean(
    // 游戏ID（-101/-102 为列表头尾标记）
    val classifygameId: Int = 0,
    // 上架状态，0 已上架
    val onlineStatus: Int = 0,
    // icon
    val gameicon: String = "",
    // 真实游戏名称与后缀
    val realGamename: String = "",
    val suffixGamename: String = "",
    // 标签列表
    val tagList: List<String> = emptyList(),
    // 活动标签
    val activityTagList: List<GameTagBean> = emptyList(),
    // 预约上线时间
    val reserveTimeStr: String = ""
)
