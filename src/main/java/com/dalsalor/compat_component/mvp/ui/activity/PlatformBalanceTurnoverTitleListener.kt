/*
 * Handles the title bar of a PlatformBalanceTurnoverActivity, where only the back action does
 * anything.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.compat_component.app.view.TitleLayout

class PlatformBalanceTurnoverTitleListener(private val activity: PlatformBalanceTurnoverActivity) :
    TitleLayout.TitleListener {
    override fun onClickRight2() {
    }

    override fun onClickRight1() {
    }

    override fun onClickBack() {
        // Hides the keyboard from etMoney before finishing, so it is not left open over the
        // closing screen.
        KeyboardUtils.hideSoftInput(activity.etMoney)
        activity.finish()
    }
}
