/*
 * Handles the title bar of a PlatformBalanceMyCardActivity: the first right button asks the
 * presenter for the record summary, back finishes the screen, and the second right button does
 * nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import com.dalsalor.compat_component.app.view.TitleLayout

class PlatformBalanceMyCardTitleListener(private val activity: PlatformBalanceMyCardActivity) :
    TitleLayout.TitleListener {
    override fun onClickRight1() {
        activity.mPresenter?.requestRecordSummary()
    }

    override fun onClickRight2() {
    }

    override fun onClickBack() {
        activity.finish()
    }
}
