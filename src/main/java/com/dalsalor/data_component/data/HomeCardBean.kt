package com.dalsalor.data_component.data

/**
 * ApiService.getHomeCardPage 的数据：首页的一张卡片（横幅、游戏列表等）及其点击跳转
 */
class HomeCardBean(
    // 卡片类型（HomeCardType.type）
    val type: Int = 0,
    // 关联的游戏ID
    val keyId: Int = 0,
    // 标题
    val title: String = "",
    // 跳转类型、跳转值与专题类型（GameNavigator.openLink）
    val linkType: Int = 0,
    val jumpurl: String = "",
    val subjectType: Int = 0
)
