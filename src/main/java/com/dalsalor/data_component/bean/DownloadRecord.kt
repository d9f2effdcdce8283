package com.dalsalor.data_component.bean

/**
 * A game download just started, posted as an event: the platform game it is and its platform,
 * for the download record and the rebate account.
 */
class DownloadRecord(
    // 平台游戏ID
    val gameid: Int = 0,
    // 平台ID
    val platformid: Int = 0
)
