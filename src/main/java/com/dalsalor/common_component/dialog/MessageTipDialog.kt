/*
 * Shows a message with one confirm button whose text and behaviour come from a Builder. The button
 * is wrapped in DebouncedClickListener, which calls the builder's cancelClickListener; by default
 * that dismisses the dialog.
 */
package com.dalsalor.common_component.dialog

import android.content.Context
import com.dalsalor.common_component.R
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.getStringById
import app.ui.binding.MessageTipBinding

class MessageTipDialog(context: Context, val builder: Builder) :
    BaseBindingDialog<MessageTipBinding>(context, R.style.Theme_Buff_Dialog) {

    override fun getLayoutId(): Int = R.layout.dialog_message_tip

    override fun initView() {

        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)

        dataBinding.tvMessage.text = builder.message
        dataBinding.tvConfirm.text = builder.confirmText

        dataBinding.tvConfirm.setOnClickListener(DebouncedClickListener(dataBinding.tvConfirm, this))
    }

    /**
     * Only message can be set. The confirm text, both cancel flags and the click action are fixed,
     * so every dialog is cancelable and closes on an outside touch.
     */
    class Builder(context: Context){

        var message:String = ""

        val confirmText:String = getStringById(R.string.common_received)

        val cancelable:Boolean = true
        val canceledOnTouchOutside:Boolean = true

        val cancelClickListener:((MessageTipDialog) -> Unit)? = SetBtnCancelListener
    }

}
