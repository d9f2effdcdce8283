package com.dalsalor.compat_component.mvp.ui.dialog

import android.content.DialogInterface
import com.dalsalor.common.utils.KeyboardUtils

/**
 * Hides the soft keyboard of [owner] and disposes its pending subscription
 * when the dialog is dismissed.
 */
class DismissKeyboardListener(
    val owner: DialogPlatformBalanceCode
) : DialogInterface.OnDismissListener {

    /**
     * This runs on every dismissal. The safe call skips disposal when owner.disposable is null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        KeyboardUtils.hideSoftInput(owner.etVerifyCode)
        owner.disposable?.dispose()
    }
}
