/*
 * Maps a raw home card type number to a tracking type code through a fixed table, returning null
 * for any type not listed.
 */
package com.dalsalor.common_component.tracker.utils

object HomeCardTypeMapper {

    // 将卡片类型映射为类型编码
    fun mapToTypeCode(cardType: Int): Int? {
        val cardTypes = HomeCardTypes.cardTypes
        return when (cardType) {
            // Seven card types share code 1; for example, 6 and 11 are not listed and return null.
            0, 1, 5, 12, 13, 14, 15 -> 1
            2 -> 7
            3 -> 5
            7 -> 4
            8 -> 6
            9 -> 2
            10 -> 3
            else -> null // 未匹配的类型不处理
        }
    }

}
