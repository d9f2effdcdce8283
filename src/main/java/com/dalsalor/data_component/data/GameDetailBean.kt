/*
 * The game-detail answer as flat fields, plus two nested row types for open-server lines and
 * ranking tags. isOnline and isReserved read onLineStatus so callers need not compare the raw
 * codes. Every list defaults to empty, not null, when built without it.
 */
package com.dalsalor.data_component.data

/**
 * ApiService.getClassifyGameDetail 的数据：游戏详情页头部、开服、活动图与底部按钮读取的字段
 */
data class GameDetailBean(
    val id: Int = 0,
    val classifygameId: Int = 0,
    val gameid: Int = 0,
    val name: String = "",
    val realGamename: String = "",
    val suffixGamename: String = "",
    val gameicon: String = "",
    val firstLetter: String = "",
    /** 1 为 H5 游戏 */
    val isH5Game: Int = 0,
    val gameType: Int = 0,
    /** 折扣（0.1 即 1 折），0 为无折扣 */
    val discount: Float = 0F,
    val version: String = "",
    val versionDesc: String = "",
    val desc: String = "",
    /** 发行商标题与名称 */
    val publishVendorTitle: String = "",
    val publishVendor: String = "",
    /** 福利卡内容 */
    val btDesc: String = "",
    val video: String = "",
    val videoPicture: String = "",
    /** 截图类型：0 横图，1 竖图 */
    val imgListType: Int = 0,
    val imgList: List<String> = emptyList(),
    /** 充值活动图与其跳转地址 */
    val activityImg: String = "",
    val activityAddress: String = "",
    val playRemark: String = "",
    val buyRemark: String = "",
    /** 1 已关注 */
    val haveFollowClassify: Int = 0,
    /** 上线状态：0 未上线，1 未预约，2 已预约 */
    val onLineStatus: Int = 0,
    val hasDownloadPlatform: Boolean = false,
    /** 充值状态：0 可充值 */
    val payStatus: Int = 0,
    val openServerInfoList: List<OpenServerInfoList> = emptyList(),
    val rankingVoList: List<RankingVo> = emptyList(),
    val tagList: List<String> = emptyList()
) {
    /** 已上线（预约状态之外） */
    val isOnline: Boolean get() = onLineStatus == 0

    /**
     * Only status 2 counts as reserved. Status 1 (not yet reserved) makes isOnline and isReserved
     * both false, and 0 makes only isOnline true.
     */
    val isReserved: Boolean get() = onLineStatus == 2

    /**
     * 一条开服信息；reserveAble 为可预约（尚未预约）
     */
    data class OpenServerInfoList(
        val id: Int = 0,
        val openServerInfo: String = "",
        val reserveAble: Boolean = true,
        val reserveAbleVisible: Boolean = true
    )

    /**
     * 榜单排名标签
     */
    data class RankingVo(
        val rankingName: String = "",
        val linkType: Int = 0,
        val jumpUrl: String = ""
    )
}
