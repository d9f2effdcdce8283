package com.dalsalor.data_component.data

import com.dalsalor.data_component.model.BaseDataModel

/**
 * giftDetailVo is null when the answer carries no detail.
 */
class GameGiftDetailModel(
    val giftDetailVo: GameGiftDetailBean? = null,
) : BaseDataModel<Any>()
