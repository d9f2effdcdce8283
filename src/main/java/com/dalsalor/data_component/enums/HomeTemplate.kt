/*
 * Template kinds use types 0 to 3, and formType returns GAME for any unmatched type, for example
 * 4.
 */
package com.dalsalor.data_component.enums

enum class HomeTemplate(val type: Int) {
    GAME(0), RANK(1), WEB(2), ARRIVAL(3);

    companion object{
        fun formType(type: Int): HomeTemplate {
            return values().firstOrNull {
                it.type == type
            } ?: GAME
        }
    }
}
