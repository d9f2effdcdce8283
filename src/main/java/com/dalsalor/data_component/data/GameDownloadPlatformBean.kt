package com.dalsalor.data_component.data

/**
 * Fields default to empty or zero; isVipDiscount is true only when isVipDis is exactly 1, any
 * other value counts as non-VIP.
 */
data class GameDownloadPlatformBean(
    // 游戏赠送优惠说明
    val explains: List<String> = emptyList(),
    // 折扣
    val fristDiscount: Float = 0f,
    // 下载链接
    val gameDownUrl: String = "",
    // 是否VIP折扣 1=VIP折扣
    val isVipDis: Int = 0,
    // 子游戏id
    val pfgameId: Int = 0,
    // 游戏名称
    val pfgamename: String = "",
    // 渠道Id
    val platformId: Int = 0,
    // 渠道图片
    val platformicon: String = "",
    // 渠道名称
    val platformname: String = "",
    // 真实游戏名称
    val realGamename: String = "",
    // 续充折扣
    val refillDiscont: Float = 0f,
    // 后缀内容
    val suffixGamename: String = "",
    // 游戏类型
    val gameType: Int = 0
) {
    // 是否VIP折扣
    val isVipDiscount: Boolean
        get() = isVipDis == 1
}
