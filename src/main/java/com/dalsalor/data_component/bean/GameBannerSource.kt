package com.dalsalor.data_component.bean

import com.dalsalor.data_component.enums.GameBannerType

/**
 * 游戏详情头部轮播的一项：视频（url 为视频地址，videoPicture 为封面）或横/竖截图
 */
data class GameBannerSource(
    val type: GameBannerType,
    val url: String,
    val videoPicture: String = ""
)
