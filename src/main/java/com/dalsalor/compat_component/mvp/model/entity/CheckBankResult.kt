/*
 * Mutable holder for a code and message, a bank name and bank code, with isSupport kept as an Int.
 */
package com.dalsalor.compat_component.mvp.model.entity

data class CheckBankResult(
        var bankName: String,
        var code: Int,
        var message: String,
        var isSupport: Int,
        var bankCode: String
)
