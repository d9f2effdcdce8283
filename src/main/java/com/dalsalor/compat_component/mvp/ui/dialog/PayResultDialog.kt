/*
 * Full-screen dialog that shows a recharge amount and the param text of a pay result. Its two
 * buttons send their clicks to dispatchers, each given an integer code and this dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.common.click.ClickDispatcher
import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult
import com.dalsalor.compat_component.mvp.ui.activity.RechargeBalanceActivity
import databinding.DialogPlatformBalanceRechargeInfoBinding

class PayResultDialog(
    val activity: RechargeBalanceActivity,
    val payResult: OrderPayResult.DataBean,
    val amount: Int,
    val onSuccess: () -> Any?
) : Dialog(activity, R.style.dialog_custom) {

    val mBinding by lazy { DialogPlatformBalanceRechargeInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Neither outside touches nor the back key close it, so the user leaves through the
        // buttons' handlers.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            val params = this.attributes
            setGravity(Gravity.CENTER)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            // A dim amount of 1 fully darkens whatever lies behind the window.
            params.dimAmount = 1f
            this.attributes = params
        }

        // No formatting or unit conversion is applied, so an amount of 50 is shown as 50元.
        mBinding.tvAmount.text = "${amount}元"
        mBinding.tvParam.text = payResult.param

        mBinding.btnGo.setOnClickListener(ClickDispatcher(25, this))

        mBinding.btnConfirm.setOnClickListener(ViewClickDispatcher(21, this))
    }

}
