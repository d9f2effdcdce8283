package com.dalsalor.compat_component.mvp.ui.dialog

import functions.Mapper

/**
 * Adapts a Kotlin lambda to Mapper. apply passes its argument through unchanged, including null.
 */
class LongMapper(
    val mapper: (Any?) -> Long
) : Mapper<Any?, Long> {
    override fun apply(t: Any?): Long {
        return mapper.invoke(t)
    }
}
