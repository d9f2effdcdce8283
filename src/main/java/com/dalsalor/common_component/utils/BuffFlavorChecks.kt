/*
 * Derives the app's distribution channel once from a fixed string and answers channel questions by
 * comparing enum values.
 */
package com.dalsalor.common_component.utils

import com.dalsalor.data_component.enums.BuffFlavor

/**
 * 渠道相关判断
 */
object BuffFlavorChecks {

    val flavor = BuffFlavor.fromFlavor("_yyb")

    /**
     * 判断应用渠道是否为Buff或者Buff的子渠道
     */
    @JvmStatic
    fun isBuffLike() = flavor == BuffFlavor.BUFF || flavor == BuffFlavor.BAIDU || isYyb()

    /**
     * 判断应用渠道是否为应用宝渠道
     */
    @JvmStatic
    fun isYyb() = flavor == BuffFlavor.YYB

    /**
     * 判断应用渠道是否为BT渠道
     */
    @JvmStatic
    fun isBt() = flavor == BuffFlavor.BT
}
