package com.dalsalor.data_component.data

/**
 * 游戏详情顶部的福利数量（ApiService.getClassifyGameTopWelfare 的结果；调用方尚未读取其字段）
 */
class GameDetailWelfareNumBean
