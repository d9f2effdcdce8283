package com.dalsalor.data_component.data

/**
 * ApiService.getHomeRankTypes 的一个榜单：[id] 用于请求该榜单的游戏，[typeName] 为标签名，[bgColor] 为页面背景色（如 #FFE9B0，空为白色）
 */
data class HomeRankTypeBean(
    val id: Int = 0,
    val typeName: String = "",
    val bgColor: String = ""
)
