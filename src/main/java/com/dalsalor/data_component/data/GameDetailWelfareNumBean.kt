package com.dalsalor.data_component.data

/**
 * 游戏详情顶部的福利数量（ApiService.getClassifyGameTopWelfare 的结果）
 */
data class GameDetailWelfareNumBean(
    val giftNum: Int = 0,
    val voucherNum: Int = 0,
    val welfareNum: Int = 0
)
