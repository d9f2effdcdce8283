package com.dalsalor.compat_component.mvp.presenter

import androidx.core.content.ContextCompat
import com.dalsalor.common.utils.AppParamsUtils

/**
 * Resolves a colour resource against the application context.
 */
object ColorResolver {

    @JvmStatic
    fun resolve(colorRes: Int): Int {
        return ContextCompat.getColor(AppParamsUtils.getApplication(), colorRes)
    }
}
