package com.dalsalor.data_component.data

/**
 * 礼包详情
 */
data class GameGiftDetailBean(
    val id: Int = 0,
    val name: String = "",
    val content: String = "",
    val useMethod: String = "",
    val validTime: String = "",
    val giftType: Int = 0,
    val ischeck: Int = 0,
    val isvipGift: Int = 0,
    val classifygameid: Int = 0,
    val realGamename: String = "",
    val gameicon: String = "",
)
