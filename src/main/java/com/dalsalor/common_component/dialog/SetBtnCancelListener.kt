/*
 * Default confirm action for MessageTipDialog: it dismisses the dialog passed in.
 */
package com.dalsalor.common_component.dialog

internal object SetBtnCancelListener:(MessageTipDialog)-> Unit {
    override fun invoke(dialog: MessageTipDialog) {
        dialog.dismiss()
    }
}
