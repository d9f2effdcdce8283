package com.dalsalor.data_component.enums

/**
 * No codes attached, so ordinal and name depend only on declaration order.
 */
enum class GameBannerType {
    VIDEO, // 视频
    IMAGE_HORIZONTAL, // 横图
    IMAGE_VERTICAL // 竖图
}
