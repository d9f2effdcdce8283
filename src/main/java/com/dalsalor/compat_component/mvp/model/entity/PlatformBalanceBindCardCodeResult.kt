package com.dalsalor.compat_component.mvp.model.entity

/**
 * The card being bound to the platform balance (bank, card number, reserved phone) and, once the
 * SMS code is sent, the otpId and masked number the code went to.
 */
class PlatformBalanceBindCardCodeResult(
    var bankCode: String? = null,
    var bankNumber: String? = null,
    var reservePhone: String? = null,
    var otpId: String? = null,
    var mobileNo: String? = null
) : BaseResult()
