/*
 * Levels go up in steps of ten, with BLACKLIST at 1000, and formValue needs an exact match, so 15
 * gives NORMAL.
 */
package com.dalsalor.data_component.enums

enum class MemberLevel(val level: Int) {
    NORMAL(0),//普通
    GOLD(10),//黄金
    PLATINUM(20),//铂金
    BLACK_GOLD(30),//黑金
    DIAMOND(40),//钻石
    BLACKLIST(1000);//黑名单

    companion object {
        fun formValue(value: Int): MemberLevel {
            return values().firstOrNull {
                it.level == value
            } ?: NORMAL
        }
    }
}
