package com.dalsalor.data_component.data

import com.dalsalor.data_component.model.BaseDataModel

/**
 * 游戏开服表，openServerList is empty, never null, when the answer has none.
 */
class GameOpenServerListModel(
    val openServerList: List<GameOpenServerBean> = listOf(),
) : BaseDataModel<Any>()
