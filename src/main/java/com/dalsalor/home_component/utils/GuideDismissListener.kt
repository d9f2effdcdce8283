package com.dalsalor.home_component.utils

import android.content.DialogInterface

/**
 * Ends the home guide when its dialog closes, however it was closed.
 */
class GuideDismissListener(val guide: HomeGuide) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        guide.finishGuide()
    }
}
