/*
 * Integer codes map to topic kinds without the code being stored, where both 2 and 4 give
 * MULTI_GAME and any other unlisted code gives null.
 */
package com.dalsalor.data_component.enums

enum class TopicType {
    SINGLE_GAME,
    MULTI_GAME,
    GAME_COLLECTION;

    companion object {
        fun generate(value: Int): TopicType? {
            return when (value) {
                1 -> SINGLE_GAME
                2, 4 -> MULTI_GAME
                3 -> GAME_COLLECTION
                else -> null
            }
        }
    }
}
