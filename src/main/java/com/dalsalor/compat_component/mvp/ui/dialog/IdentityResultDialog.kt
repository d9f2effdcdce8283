/*
 * Shows the outcome of an identity verification. On success the success block is visible. On
 * failure that block is hidden and the description turns red with a retry message. The views come
 * from a binding that is inflated lazily when onCreate first uses it. Outside touches are ignored,
 * so the dialog closes through tvComplete or the back key.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalsalor.compat_component.R
import compat.ContextCompatHelper
import databinding.DialogVerifyResultBinding

class IdentityResultDialog(context: Context, val success: Boolean) : Dialog(context, R.style.dialog_custom) {

    var callback: ResultCallback? = null

    /**
     * The binding is inflated with a null parent, so the root's own layout params are dropped. The
     * window sizing in onCreate sets the width instead.
     */
    private val mBinding by lazy {
        DialogVerifyResultBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        val window = window
        if (window != null) {
            val lp = window.attributes
            window.setGravity(Gravity.CENTER)
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }

        if (success) {
            mBinding.llSuccess.visibility = View.VISIBLE
        } else {
            mBinding.llSuccess.visibility = View.GONE
            mBinding.tvResultDes.setTextColor(ContextCompatHelper.getColor(context, R.color.ysf_red_e64340))
            mBinding.tvResultDes.text = "认证失败，请重试"
        }

        mBinding.tvComplete.setOnClickListener {
            dismiss()
        }
    }

    interface ResultCallback
}
