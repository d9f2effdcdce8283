package com.dalsalor.data_component.data

import com.dalsalor.data_component.model.BaseDataModel

/**
 * 领取礼包的结果：领到的兑换码
 */
class ReceiveGiftModel(
    val giftCode: String = "",
) : BaseDataModel<Any>()
