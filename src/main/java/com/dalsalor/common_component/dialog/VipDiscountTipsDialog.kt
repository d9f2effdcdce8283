/*
 * Small cancelable dialog showing three fixed notices about a discounted price, each with one
 * short run of characters tinted with color_fb5449, sized to three quarters of the screen width.
 */
package com.dalsalor.common_component.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import app.ui.binding.BaseTitleContentDialogBinding
import com.dalsalor.common_component.R
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.screenWidth

class VipDiscountTipsDialog(context: Context) : BaseBindingDialog<BaseTitleContentDialogBinding>(context) {
    companion object {
        /**
         * Colours the characters from start up to but not including end; the exclusive-exclusive
         * flag keeps the span from growing when text is inserted at either edge.
         */
        private fun buildColoredText(start: Int, end: Int, text: String): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder(text).apply {
                setSpan(
                    ForegroundColorSpan(getColor(R.color.color_fb5449)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableStringBuilder
        }
    }
    override fun getLayoutId(): Int = R.layout.dialog_vip_discount_tips
    override fun getWindowLayoutParams(): WindowManager.LayoutParams? {
        return super.getWindowLayoutParams()?.apply {
            // For example, a 1080 px wide screen gives an 810 px wide dialog; null is returned
            // when the base class returns null.
            width = (screenWidth * 0.75).toInt()

        }
    }

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        dataBinding.apply {
            val content =
                buildColoredText(start = 6, end = 9, text = "VIP价格是老玩家特权")
            tvContent.text = content
            val agree = buildColoredText(start = 2, end = 4, text = "仅您自己可以享有此优惠价格，其他人均为原价充值")
            tvAgree.text = agree
            tvCancel.text = buildColoredText(start = 9, end = 13, text = "以截图等方式外传将永久失去一切特权，恢复原价充值")
            tvTitle.setOnClickListener {
                dismiss()
            }
        }
    }
}
