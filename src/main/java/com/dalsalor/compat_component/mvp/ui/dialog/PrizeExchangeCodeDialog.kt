/*
 * Shows a prize code in a centered dialog, with a note chosen by prize type, a close button and a
 * copy action. ButterKnife injects the views once the layout is set, and they are then filled from
 * the constructor values.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.app.utils.CompatCommonUtil
import com.dalsalor.common_component.utils.ToastUtils

/**
 *<pre>
 *     @desc : 显示奖品码
</pre> *
 */
class PrizeExchangeCodeDialog(context: Context,
                              val code: String,
                              private val type: Int) : Dialog(context, R.style.dialog_custom) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These are filled by ButterKnife.bind in onCreate; because they are lateinit, reading any of
     * them earlier throws.
     */
    @BindView(R2.id.copy_layout)
    lateinit var copyLayout: FrameLayout

    @BindView(R2.id.describe_tv)
    lateinit var describeTv: TextView

    @BindView(R2.id.dialog_close_iv)
    lateinit var dialogCloseIv: ImageView

    @BindView(R2.id.exchange_code_tv)
    lateinit var exchangeCodeTv: TextView

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_exchange_code_prize)
        // Binding must follow setContentView, because the injected views are looked up in the
        // inflated layout.
        ButterKnife.bind(this)

        window?.let {
            val lp = it.attributes
            it.setGravity(Gravity.CENTER)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        exchangeCodeTv.text = "奖品码：${code}"

        // Types 4 and 5 each get a redemption notice, and any other type leaves the note empty.
        describeTv.text = when (type) {
            4 -> "注：正版周边需要凭奖品码，找客服进行兑换，奖品码请不要随意泄露他人，以防冒领。"
            5 -> "注：免抽卡需要凭奖品码，找客服进行兑换，奖品码请不要随意泄露他人，以防冒领。"
            else -> ""
        }

        dialogCloseIv.setOnClickListener {
            dismiss()
        }

        copyLayout.setOnClickListener {
            // Copies only the raw code, without the label prefix shown in the text view.
            CompatCommonUtil.copyString(context, code)
            ToastUtils.showToast("已复制")
        }

    }

}
