/*
 * The declaration order differs from the type codes: WECHAT is 2 and ALIPAY is 1.
 */
package com.dalsalor.data_component.enums

enum class PayAccountType(val type: Int, val typeName: String) {
    WECHAT(2, "微信"),
    ALIPAY(1, "支付宝")
}
