/*
 * Holds the notifier icon size: 24 dp, converted to pixels on first access.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.notifier

import com.dalsalor.compat_component.app.utils.DensityUtils

internal object NotifierDimens {

    /**
     * 图标大小
     */
    internal val ICON_SIZE = DensityUtils.dpToPx(24)

}
