/*
 * Displays the code of a received gift in a dialog inflated from the receive-success layout.
 * Touches outside the dialog do not close it, so the action button, which dismisses it, is the
 * on-screen way to close it.
 */
package app.gift.dialog

import android.content.Context
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.data_component.bean.ReceiveGiftParams
import com.dalsalor.data_component.data.ReceiveGiftBean
import com.dalsalor.gift_component.R
import giftbinding.DialogGiftReceiveSuccessBinding

class ReceiveGiftDialog(
    context: Context,
    val params: ReceiveGiftParams,
    val receiveGift: ReceiveGiftBean,
) : BaseBindingDialog<DialogGiftReceiveSuccessBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_gift_receive_success
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)

        dataBinding.tvGiftCode.text = receiveGift.code

        dataBinding.btnAction.setOnClickListener {
            dismiss()
        }
    }

    companion object {

    }
}
