/*
 * Asks the user to confirm in a centered dialog that only its own buttons can close, because back
 * presses and outside touches are turned off. The layout comes from view binding, and each button
 * passes its clicks to a dispatcher object that is given this dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.common.click.ClickDispatcher
import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.compat_component.R
import databinding.DialogRecordConfirmBinding as RecordConfirmDialogBinding

class RecordConfirmDialog(context: Context, val onConfirm: () -> Unit) :
    Dialog(context, R.style.dialog_custom) {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, using the dialog's
     * own layoutInflater.
     */
    val mBinding by lazy {
        RecordConfirmDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        window?.apply {
            val params = this.attributes
            setGravity(Gravity.CENTER)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = params
        }
        // Without these two calls, the dialog could be dismissed without either button's handler
        // running.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding.btnClose.setOnClickListener(ClickDispatcher(29, this))
        mBinding.btnConfirm.setOnClickListener(ViewClickDispatcher(25, this))
    }

}
