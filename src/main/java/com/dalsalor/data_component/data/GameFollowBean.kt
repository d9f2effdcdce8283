package com.dalsalor.data_component.data

/**
 * Plain class, not data: two instances with equal fields compare unequal, and there is no copy()
 * or generated toString().
 */
class GameFollowBean(
    // 游戏ID
    val classifygameId: Int = 0,
    // 活动标签
    val activityTagList: List<GameTagBean> = emptyList(),
    // 折扣
    val discount: Float = 0f,
    // icon
    val gameicon: String = "",
    // 游戏名称
    val gamename: String = "",
    // 是否BT游戏
    val isBtGame: Int = 0,
    // 上架状态
    val onlineStatus: Int = 0,
    // 开服标记
    val openServerFirst: Int = 0,
    // 开服时间
    val openServerTimeStr: String = "",
    // 标签列表
    val tagList: List<String> = emptyList(),
    // 真实游戏名称
    val realGamename: String = "",
    // 后缀内容
    val suffixGamename: String = "",
    // 分类名称
    val categoryName: String = ""
)
