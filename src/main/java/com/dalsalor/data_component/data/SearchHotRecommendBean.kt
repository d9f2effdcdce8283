/*
 * Holds one hot recommended game; only index can change after construction.
 */
package com.dalsalor.data_component.data

data class SearchHotRecommendBean (
    val classifygameid: Int = 0,
    val discount: Float = 0F,
    val gamename: String = "",
    val type: Int = 0,
    var index: Int = 0
)
