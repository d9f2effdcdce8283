/*
 * Mutable, non-null holder pairing a code and message with realId and realName.
 */
package com.dalsalor.compat_component.mvp.model.entity

data class AppLatestBindResult(
        var code: Int,
        var message: String,
        var realId: String,
        var realName: String
)
