package com.dalsalor.data_component.data

/**
 * 我领取过的一个礼包
 */
data class MyGiftBean(
    val id: Int = 0,
    val giftName: String = "",
    val gameName: String = "",
    val gameicon: String = "",
    val giftCode: String = "",
    val receiveTime: String = "",
)
