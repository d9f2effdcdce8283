/*
 * Passes a picked bank result to BankSelectDialog's onBankSelected callback and then dismisses
 * that dialog, so the callback runs first.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult

private class BankSelectDialogMAdapterListener(private val dialog: BankSelectDialog): (PlatformBalanceBankResult) -> Unit {
    override fun invoke(data: PlatformBalanceBankResult) {
        dialog.onBankSelected.invoke(data)
        dialog.dismiss()
    }

}
