package com.dalsalor.data_component.data

import com.dalsalor.data_component.entity.DownloadTaskEntity

/**
 * ApiService.getHomeCardPage 的数据：首页的一张卡片（横幅、游戏列表等）及其点击跳转
 */
data class HomeCardBean(
    // 卡片类型（HomeCardType.type）
    val type: Int = 0,
    // 关联的游戏ID
    val keyId: Int = 0,
    // 标题
    val title: String = "",
    // 跳转类型、跳转值与专题类型（GameNavigator.openLink）
    val linkType: Int = 0,
    val jumpurl: String = "",
    val subjectType: Int = 0,
    // 卡片图片（活动卡片、快捷入口）
    val imgUrl: String = "",
    // 单个游戏卡片的游戏
    val singleGameVo: HomeCardDiscountGameBean? = null,
    // 轮播卡片的各项
    val bannerList: List<HomeBannerBean> = emptyList(),
    // 游戏列表卡片（左右滑、折扣、四宫格）的游戏
    val gameList: List<HomeCardDiscountGameBean> = emptyList(),
    // gameList 各游戏的下载任务，由列表页按下载状态填入，不来自接口
    val downloadTasks: List<DownloadTaskEntity> = emptyList()
)
