package com.dalsalor.data_component.data

/**
 * ApiService.getActivityHome 的数据：用户中心活动入口的封面图
 */
class ActivityCoverBean(
    // 封面图地址
    val homeImageUrl: String = ""
)
