package com.dalsalor.data_component.bean

import java.io.Serializable

/**
 * Where a game was opened from, sent with the tracking events of the game pages: the page
 * ("superior_source") and the place on it ("source_detail"), built with Page.X.build(levels).
 * Example: Page.My.build("我的游戏", "已安装") gives page "我的" and trackSource "我的游戏-已安装".
 */
class GameSource(
    val page: String,
    val trackSource: String
) : Serializable {

    enum class Page(val label: String) {
        Home("首页"),
        My("我的"),
        Search("搜索"),
        Classify("分类"),
        Recharge("充值"),
        LimitDiscount("限时折扣"),
        Activity("活动"),
        GameDetail("游戏详情"),
        Other("其他");

        fun build(vararg levels: String): GameSource = GameSource(label, levels.joinToString("-"))
    }

    companion object {
        /** A game page opened with no source routed in. */
        @JvmStatic
        fun default(): GameSource = Page.Other.build()
    }
}
