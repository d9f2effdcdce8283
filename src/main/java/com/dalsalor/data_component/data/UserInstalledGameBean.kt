/*
 * Every property has a default, so a row built with no arguments holds zeros, empty strings, an
 * empty welfare list and a null gift group. The nested types describe the game's welfare
 * activities and its gift group.
 */
package com.dalsalor.data_component.data

/**
 * ApiService.getUserInstalledGameList 的数据：我的游戏（已安装）一行，附带该游戏的福利与礼包
 */
data class UserInstalledGameBean(
    // 游戏ID
    val classifygameId: Int = 0,
    // 平台游戏ID
    val pfgameId: Int = 0,
    // 平台ID
    val platformId: Int = 0,
    // 平台名称与图标
    val platformname: String = "",
    val platformicon: String = "",
    // icon
    val gameicon: String = "",
    // 平台上的游戏名
    val gamename: String = "",
    // 真实游戏名称与后缀
    val realGamename: String = "",
    val suffixGamename: String = "",
    // 游戏类型（GameType.type）
    val gameType: Int = 0,
    // H5 游戏地址
    val gameDownUrl: String = "",
    // 折扣，及是否为会员首充折扣（1 是）
    val discount: Float = 0f,
    val isVipDis: Int = 0,
    // 下架状态，1 已下架
    val isPullOff: Int = 0,
    // 游戏福利
    val gameWelfareVoList: List<GameWelfareVo> = emptyList(),
    // 游戏礼包
    val mineGameGiftListVo: MineGameGiftListVo? = null
) {
    /**
     * One welfare activity of the row's game. join and autoSend are 0/1 flags that default to 0,
     * so a missing value reads as not applied and not sent automatically.
     */
    data class GameWelfareVo(
        val welfareId: Int = 0,
        // 所属游戏ID
        val classifygameId: Int = 0,
        val activityName: String = "",
        val welfareContent: String = "",
        // 1 已申请
        val join: Int = 0,
        // 1 自动发放
        val autoSend: Int = 0
    )

    /**
     * availableGiftNum is held apart from the list and is not computed from it here. The list may
     * be null as well as empty.
     */
    data class MineGameGiftListVo(
        // 未领取礼包数量
        val availableGiftNum: Int = 0,
        val mineGameGiftVoList: List<GameGiftBean>? = null
    )
}
