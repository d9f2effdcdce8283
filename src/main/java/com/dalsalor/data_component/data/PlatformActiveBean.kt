package com.dalsalor.data_component.data

/**
 * ApiService.getBlindBoxActivityPage 的数据：活动中心的一个平台活动
 */
class PlatformActiveBean(
    // 活动ID
    val id: Int = 0,
    // 活动名称与封面
    val activityName: String = "",
    val activityImg: String = "",
    // 活动时间
    val activityTime: String = "",
    // 活动状态：1 未开始（可预约），2 进行中，3 已结束
    val activityState: Int = 0,
    // 是否已预约，1 已预约
    val appointStatus: Int = 0
)
