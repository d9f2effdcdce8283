/*
 * Wraps an outer code and message around a nested Data object that repeats its own code and
 * message alongside mobile and outOrderId.
 */
package com.dalsalor.compat_component.mvp.model.entity

data class GetVerifyCodeResult(
    var code: Int,
    var `data`: Data,
    var message: String
) {
    data class Data(
        var code: Int,
        var message: String,
        var mobile: String,
        var outOrderId: String
    )
}
