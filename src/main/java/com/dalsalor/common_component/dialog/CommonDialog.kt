/*
 * Shows a dialog whose title, content, two buttons and cancel behaviour all come from a Builder,
 * which initView reads and applies to the data-bound layout. A button is hidden only when both its
 * text and its listener are null. Hiding either button also hides the vertical divider, and when
 * both buttons are hidden the horizontal divider goes as well. Each button click dismisses the
 * dialog before it calls that button's listener.
 */
package com.dalsalor.common_component.dialog

import android.content.Context
import androidx.core.view.isGone
import com.dalsalor.common_component.R
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.getStringById
import app.ui.binding.DialogCommonBinding

class CommonDialog(context: Context, val builder: Builder) : BaseBindingDialog<DialogCommonBinding>(context, R.style.Theme_Buff_Dialog) {

     override fun getLayoutId(): Int = R.layout.dialog_common

    override fun initView() {
        builder.let { b ->
            setCancelable(b.cancelable)
            setCanceledOnTouchOutside(b.canceledOnTouchOutside)

            with(dataBinding) {
                tvTitle.text = b.title
                tvContent.text = b.content
                tvNegative.text = b.negativeText
                tvPositive.text = b.positiveText

                // The content view is hidden when content is null or empty, but the title is
                // always shown.
                tvContent.isGone = b.content.isNullOrEmpty()
                // setNegative always stores a non-null listener, so this is true only when both
                // properties are set to null directly.
                var negativeButtonGone =
                    b.negativeText == null && b.negativeClickListener == null
                if (negativeButtonGone) {
                    tvNegative.isGone = true
                    dividerVertical.isGone = true
                }

                var positiveButtonGone =
                    b.positiveText == null && b.positiveClickListener == null
                // 没有确认按钮时，按取消按钮是否隐藏来决定分割线和按钮的显示
                if (positiveButtonGone) {
                    // Example: if only the positive button is gone, the negative button and the
                    // horizontal divider stay visible. If both buttons are gone, both buttons and
                    // both dividers are hidden.
                    tvPositive.isGone = true
                    dividerVertical.isGone = true
                    dividerHorizontal.isGone = negativeButtonGone
                    tvPositive.isGone = true
                    tvNegative.isGone = negativeButtonGone
                }

                // dismiss runs first, so the listener, including the default one that dismisses
                // again, gets a dialog that is already closing.
                tvNegative.setOnClickListener {
                    dismiss()
                    b.negativeClickListener?.invoke(this@CommonDialog)
                }

                tvPositive.setOnClickListener {
                    dismiss()
                    b.positiveClickListener?.invoke(this@CommonDialog)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    class Builder(
        context: Context,
    ) {
        /**
         * The title and both button labels default to string resources looked up when the Builder
         * is constructed.
         */
        var title: String = getStringById(R.string.hint)
        var content: String? = null
        /**
         * cancelable is a val set to true, so every dialog built here can be cancelled with back.
         */
        val cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
        val showCloseButton: Boolean = true
        var negativeText: String? = getStringById(R.string.cancel)
        var positiveText: String? = getStringById(R.string.confirm)
        var negativeClickListener: ((CommonDialog) -> Unit)? = { it.dismiss() }
        var positiveClickListener: ((CommonDialog) -> Unit)? = { it.dismiss() }

        /**
         * 设置取消按钮文字及点击事件
         * @param text 取消按钮文字
         * @param listener 取消按钮点击事件，默认是关闭Dialog
         */
        fun setNegative(
            text: String?,
            listener: (CommonDialog) -> Unit = { it.dismiss() }
        ) {
            this.negativeText = text
            this.negativeClickListener = listener
        }

        /**
         * Unlike setNegative, this takes non-null text, so setting the positive label to null
         * needs a direct assignment.
         */
        fun setPositive(
            text: String = getStringById(R.string.confirm),
            listener: (CommonDialog) -> Unit = { it.dismiss() }
        ) {
            this.positiveText = text
            this.positiveClickListener = listener
        }
    }
}
