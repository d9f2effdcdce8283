package com.dalsalor.data_component.data

/**
 * 游戏的一个在售角色（ApiService.getSaleGameDetails 的行；调用方尚未读取其字段）
 */
class GameTransactionBean
