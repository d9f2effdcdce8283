/*
 * Describes one game in a search result list: its icon, size, discount, server-opening info, tags,
 * trade and goods counts, and flags. It also carries flags for whether the search found results or
 * recommendations, plus the hot search words.
 */
package com.dalsalor.data_component.data

/**
 * Every field has a default, so missing values become empty strings, empty lists, zero, false or a
 * null download object.
 */
data class SearchGameResultBean(
    val activityTagList: List<GameTagBean> = listOf(),
    val classifygameId: Int = 0,
    val discount: Float = 0F,
    val filesize: String = "",
    val gameDownObj: GameDownloadBean? = null,
    val gameicon: String = "",
    val openServer: String = "",
    val openServerFirst: String = "",
    /** 开服时间 */
    val openServerTimeStr: String = "",
    /** 游戏名字 */
    val realGamename: String = "",
    /** 游戏后缀名字 */
    val suffixGamename: String = "",
    /** 普通标签 */
    val tagList: List<String> = listOf(),
    val tradeNum: Int = 0,
    val goodsNum: Int = 0,
    val onlineStatus: Int = 0,
    val isRecommend: Boolean = false,
    /** 是否有搜索结果 */
    val hasSearchResult: Boolean = false,
    /** 是否有搜索推荐 */
    val hasSearchRecommend: Boolean = false,
    /*热搜词*/
    val searchHotWord: List<String> = listOf(),
)
