/*
 * Describes one recently played game by name, id and icon, with empty or zero defaults.
 */
package com.dalsalor.data_component.data

data class SearchRecentPlayBean(
    /**
     * 玩过游戏名称
     */
    val classifyGame:String = "",
    /**
     * 玩过游戏Id
     */
    val classifygameId:Int = 0,
    /**
     * 玩过游戏图标
     */
    val icon: String = "",
)
