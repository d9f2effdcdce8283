package com.dalsalor.data_component.data

/**
 * A game row of a list screen, with the fields its download task is built from.
 */
class HomeRankDetailsBean(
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
    val onlineStatus: Int = 0,
    // 活动标签
    val activityTagList: List<GameTagBean> = emptyList(),
    // 普通标签
    val tagList: List<String> = emptyList(),
    // 开服时间
    val openServerTimeStr: String = "",
    // 折扣，如 0.85
    val discount: Float = 0F
) {
    /**
     * 在榜单中的名次（从 0 起），由列表按页加载时填入，不来自接口
     */
    var localPosition: Int = -1
}
