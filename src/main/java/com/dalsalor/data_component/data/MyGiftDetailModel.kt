package com.dalsalor.data_component.data

import com.dalsalor.data_component.model.BaseDataModel

/**
 * 我的礼包详情；giftDetailVo is null when the answer carries no detail.
 */
class MyGiftDetailModel(
    val giftDetailVo: GameGiftDetailBean? = null,
    val giftCode: String = "",
) : BaseDataModel<Any>()
