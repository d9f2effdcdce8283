package com.dalsalor.compat_component.mvp.ui.dialog

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin lambda to RxJava's Function. apply passes its argument through unchanged.
 */
class LongMapper(
    val mapper: (Any?) -> Long
) : Function<Any?, Long> {
    override fun apply(t: Any): Long {
        return mapper.invoke(t)
    }
}
