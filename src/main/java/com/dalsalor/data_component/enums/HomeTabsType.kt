package com.dalsalor.data_component.enums

/**
 * No codes attached; anything stored by ordinal breaks if entries are reordered.
 */
enum class HomeTabsType {
    HOME, // 首页
    CATEGORY, // 分类
    INCOME_CENTER, // 收益中心
    ME, // 个人
    SPECIAL, // 专区
}
