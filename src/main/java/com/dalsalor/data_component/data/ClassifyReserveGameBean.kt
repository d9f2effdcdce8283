package com.dalsalor.data_component.data

/**
 * A game row of a list screen, with the fields its download task is built from.
 */
class ClassifyReserveGameBean(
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
    // 跳转类型
    val linkType: Int = 0,
    // 跳转地址
    val jumpurl: String = "",
    // 上架状态
    val onlineStatus: Int = 0,
    // 预约开始说明
    val reserveStartMsg: String = "",
    // 预约人数
    val reserveNum: String = "",
    // 简介
    val shortdesc: String = "",
    // 折扣，如 0.85
    val discount: Float = 0F,
    // 游戏截图
    val imgList: List<String> = emptyList()
)
