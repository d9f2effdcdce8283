/*
 * Asks the user to confirm deleting a record for the given account, in a centered dialog that back
 * presses and outside touches cannot close. It can only be created from CommitRebateActivity. The
 * hint text includes the account, and each button passes its clicks to a dispatcher object that is
 * given this dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.common_component.base.OnClickDispatcher
import com.dalsalor.common_component.dialog.DialogClickListener
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.ui.activity.CommitRebateActivity
import databinding.DialogRecordDeleteBinding as RecordDeleteDialogBinding

class RecordDeleteDialog(
    activity: CommitRebateActivity,
    val account: String,
    val onConfirm: () -> Unit
) : Dialog(activity, R.style.dialog_custom) {

    /**
     * Inflated lazily on first access, which is the setContentView call below.
     */
    val mBinding by lazy {
        RecordDeleteDialogBinding.inflate(layoutInflater)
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
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding.btnClose.setOnClickListener(OnClickDispatcher(27, this))
        mBinding.btnConfirm.setOnClickListener(DialogClickListener(26, this))
        // The account is HTML-escaped before it goes into the string resource, so characters such
        // as < or & in it show as text instead of being parsed as markup by Html.fromHtml.
        mBinding.tvHint.text = Html.fromHtml(context.getString(R.string.delete_record_hint, TextUtils.htmlEncode(account)))
    }

}
