package com.dalsalor.data_component.data

/**
 * 首页轮播图的一项
 */
data class HomeBannerBean(
    val title: String = "",
    val imgUrl: String = "",
    val linkType: Int = 0,
    val jumpurl: String = "",
    val subjectType: Int = 0,
    val classifygameId: Int = 0,
    val realGamename: String = ""
)
