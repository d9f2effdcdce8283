/*
 * Holds a fixed, ordered list of six HomeCardType values, created once when the object is first
 * accessed.
 */
package com.dalsalor.common_component.tracker.utils

import com.dalsalor.data_component.enums.HomeCardType

object HomeCardTypes {
    val cardTypes = listOf(
        HomeCardType.SINGLE_GAME_VIDEO,
        HomeCardType.MULTIPLE_GAME,
        HomeCardType.ACTIVITY,
        HomeCardType.SINGLE_GAME,
        HomeCardType.DISCOUNT_GAME,
        HomeCardType.FOUR_GAME
    )
}
