package com.dalsalor.data_component.data

/**
 * 游戏详情里推荐的一个游戏
 */
data class GameDetailRecommendBean(
    val classifygameId: Int = 0,
    val gameicon: String = "",
    val realGamename: String = "",
    val discount: Float = 0F,
    val tag: List<String> = listOf(),
)
