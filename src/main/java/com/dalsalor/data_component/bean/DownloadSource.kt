/*
 * Download-tracking source strings, created only through the named factories because the
 * constructor is private; each factory joins a fixed page name with its optional titles.
 */
package com.dalsalor.data_component.bean

/**
 * 下载埋点的来源：页面名与各级标题以 "-" 连接，空标题略去
 */
class DownloadSource private constructor(val source: String) {

    companion object {
        /**
         * Null or empty levels are dropped before joining, e.g. home("推荐", null) gives "首页-推荐" and
         * home() gives "首页".
         */
        private fun build(vararg levels: String?) =
            DownloadSource(levels.filterNot { it.isNullOrEmpty() }.joinToString("-"))

        fun home(firstTitle: String? = null, secondTitle: String? = null) = build("首页", firstTitle, secondTitle)

        fun homeRank(thirdTitle: String? = null) = build("首页", "排行榜", thirdTitle)

        fun classify(firstTitle: String? = null, secondTitle: String? = null) = build("找游戏", firstTitle, secondTitle)

        fun detail() = build("游戏详情")

        fun search() = build("搜索")

        fun myGame(tab: String? = null) = build("我的游戏", tab)
    }
}
