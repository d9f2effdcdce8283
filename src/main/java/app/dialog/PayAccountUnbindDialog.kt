/*
 * Shows a bound payment account's avatar, nickname and bind time, and asks for an unbind reason.
 * Cancel and close only dismiss the dialog. Confirm passes the account id and the typed reason to
 * onConfirm but does not dismiss, so closing after confirmation is left to the callback.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity
import app.binding2.AbstractUnbindDialogBinding
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.extension.onSingleClick
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.data_component.data.PayAccountBoundBean
import com.dalsalor.user_component.R

/**
 * 支付账号解绑弹窗
 */
class PayAccountUnbindDialog(
    activity: AppCompatActivity,
    private val account: PayAccountBoundBean,
    private val onConfirm: (String, String) -> Unit
) : BaseBindingDialog<AbstractUnbindDialogBinding>(activity) {
    override fun getLayoutId(): Int
        = R.layout.dialog_pay_account_unbind

    override fun initView() {
        dataBinding.ivAvatar.loadImage(
            account.headUrl,
            radius = 16.intDpToPx,
        )
        dataBinding.tvNickname.text = account.nickname
        dataBinding.tvBindTime.text = "绑定时间：${account.bindTime}"

        dataBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        dataBinding.ivClose.setOnClickListener {
            dismiss()
        }

        dataBinding.tvConfirm.onSingleClick {
            val reason = dataBinding.etReason.text.toString()
            // Blocks confirmation with a toast only when the field is completely empty. A
            // whitespace-only reason still passes.
            if (reason.isEmpty()) {
                ToastUtils.showToastOnApp("请填写解绑原因")
                return@onSingleClick
            }
            onConfirm(account.id, reason)
        }
    }
}
