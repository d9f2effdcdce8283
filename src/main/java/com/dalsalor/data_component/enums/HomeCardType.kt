package com.dalsalor.data_component.enums

enum class HomeCardType(val type: Int) {

    UNKNOWN(-1), // 未知

    /**
     * Codes -101 to -104 keep these kinds apart from the positive codes and from UNKNOWN at -1.
     */
    KEY_GAME(-101), // 标题类
    ACTION(-102), // 快捷入口
    BANNER(-103), // 轮播
    SINGLE_GAME_VIDEO(-104),// 详情大卡

    MULTIPLE_GAME(2), // 左右滑（多个游戏）
    ACTIVITY(4), // 活动卡片
    SINGLE_GAME(7),// 纵向单卡
    DISCOUNT_GAME(8),// 折扣卡片
    FOUR_GAME(9)// 四宫格


    ;

    companion object {
        fun fromType(type: Int): HomeCardType {
            return values().firstOrNull { it.type == type } ?: UNKNOWN
        }
    }
}
