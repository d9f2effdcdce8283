package com.dalsalor.data_component.data

/**
 * 领取礼包的结果
 */
data class ReceiveGiftBean(
    /**
     * 礼包码
     */
    val code: String = "",
    /**
     * 领取的礼包ID
     */
    val giftId: Int = 0,
)
