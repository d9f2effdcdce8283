package com.dalsalor.common_component.dialog.update

import android.view.View
import com.dalsalor.common_component.utils.ActivityStackManager

/**
 * Close button of a forced update: the app cannot be used without updating, so every open
 * activity is finished.
 */
class ExitClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityStackManager.instance.activities.toList().forEach { it.finish() }
    }
}
