/*
 * Detail tabs use ids 0 to 2, and fromId falls back to INFO for an unknown id, so fromId(5) gives
 * INFO.
 */
package com.dalsalor.data_component.enums

enum class GameDetailTab(val id: Int) {
    INFO(0),
    VIP(1),
    TRANSACTION(2);

    companion object {
         fun fromId(id: Int): GameDetailTab {
             return GameDetailTab.values().firstOrNull {
                 it.id == id
             } ?: INFO
        }
    }
}
