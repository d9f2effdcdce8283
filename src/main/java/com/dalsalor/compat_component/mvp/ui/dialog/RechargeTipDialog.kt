/*
 * A centered, full-width dialog built from a view binding, which back and outside taps cannot
 * cancel. Its skip and confirm buttons pass their clicks to listener objects built with codes 26
 * and 25 and this dialog. The result code, game id and callback are public fields that callers
 * assign.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.common_component.base.OnClickDispatcher
import com.dalsalor.common_component.dialog.DialogClickListener
import com.dalsalor.compat_component.R
import com.jess.arms.base.BaseActivity
import databinding.DialogRechargeBinding

class RechargeTipDialog(activity: BaseActivity<*>) : Dialog(activity, R.style.dialog_custom) {

    /**
     * Inflated lazily with the dialog's layoutInflater, first when onCreate calls setContentView.
     */
    val binding by lazy {
        DialogRechargeBinding.inflate(layoutInflater)
    }

    /**
     * Both resultCode and callback stay null until a caller assigns them.
     */
    var resultCode: Int? = null

    /**
     * Stays 0 until a caller sets it.
     */
    var classifyGameId: Int = 0

    var callback: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With cancelable set to false, neither back nor an outside tap cancels the dialog.
        setCancelable(false)
        window?.apply {
            val params = this.attributes
            setGravity(Gravity.CENTER)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = params
        }
        binding.tvSkip.setOnClickListener(OnClickDispatcher(26, this))
        binding.tvConfirm.setOnClickListener(DialogClickListener(25, this))
    }

    /**
     * A marker interface with no methods, so callback can hold any implementation of it.
     */
    interface DialogCallback

}
