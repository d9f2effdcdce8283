package com.dalsalor.data_component.data

/**
 * The address a pay account (WeChat or Alipay) is bound at; the bind screen shows it as a QR code.
 */
data class PayAccountBindAddressBean(
    val url: String = ""
)
