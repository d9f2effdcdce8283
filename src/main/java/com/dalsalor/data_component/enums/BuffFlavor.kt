/*
 * Pairs a flavor suffix with a package name, and fromFlavor matches the suffix exactly and falls
 * back to BUFF when nothing matches.
 */
package com.dalsalor.data_component.enums

enum class BuffFlavor(val flavor: String, val packageName: String) {
    BUFF("_buff", "com.dalsalor.buff"),
    /**
     * Has the same package name as BUFF, so only the suffix tells these two entries apart.
     */
    BAIDU("_baidu", "com.dalsalor.buff"),
    YYB("_yyb", "com.dalsalor.buff.yingyongbao"),
    BT("_bt", "com.dalsalor.buffbt");

    companion object {
        fun fromFlavor(flavor: String): BuffFlavor {
            return BuffFlavor.values().firstOrNull {
                it.flavor == flavor
            } ?: BUFF
        }
    }
}
