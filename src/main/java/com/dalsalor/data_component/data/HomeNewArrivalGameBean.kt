package com.dalsalor.data_component.data

/**
 * A game row of a list screen, with the fields its download task is built from.
 */
class HomeNewArrivalGameBean(
    // 下载信息
    val gameDownObj: GameDownloadBean? = null,
    // 游戏ID
    val classifygameId: Int = 0,
    // icon
    val gameicon: String = "",
    // 真实游戏名称
    val realGamename: String = "",
    // 后缀内容
    val suffixGamename: String = "",
    // 上架状态
    val onlineStatus: Int = 0
)
