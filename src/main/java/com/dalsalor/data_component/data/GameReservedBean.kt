package com.dalsalor.data_component.data

/**
 * ApiService.getGameReserveList 的数据（已在构建内的调用方尚未读取其字段）
 */
class GameReservedBean
