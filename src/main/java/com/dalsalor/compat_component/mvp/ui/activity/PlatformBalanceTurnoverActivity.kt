/*
 * Screen that moves money between the platform balance and the bound card, driven by
 * PlatformBalanceTurnoverPresenter. initViews reads the turnover type and user status from the
 * intent and asks for the card; showCardInfo fills the card row and, for a withdrawal, the
 * withdrawable sum. A submitted amount returns through showTurnoverCode, which opens the SMS code
 * dialog or restarts its countdown. The dialog's submit calls confirmTurnover with the stored
 * codeResult, and showTurnoverResult closes the dialog, opens the result screen and finishes.
 * codeResult and codeDialog carry state across these calls.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.contract.PlatformBalanceTurnoverView
import com.bumptech.glide.Glide
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common_component.base.OnClickDispatcher
import com.dalsalor.common_component.dialog.DialogClickListener
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.compat_component.mvp.model.PlatformBalanceTurnoverRequestModel
import com.dalsalor.compat_component.mvp.model.entity.MyCardInfoResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceUserStatusResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceTurnoverPresenter
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import com.jess.arms.di.component.AppComponent

/**
 * Recharges the platform balance from the bound card, or withdraws it to that card: the amount is
 * typed, an SMS code confirms it, and the result screen follows.
 */
class PlatformBalanceTurnoverActivity : BuffBaseActivity<PlatformBalanceTurnoverPresenter>(), PlatformBalanceTurnoverView {

    lateinit var titleLayout: TitleLayout
    lateinit var tvBankTips: TextView
    lateinit var tvBankName: TextView
    lateinit var ivBankLogo: ImageView
    lateinit var tvActionTitle: TextView
    lateinit var etMoney: EditText
    lateinit var tvWithdrawAll: TextView
    lateinit var tvWithdrawMoney: TextView
    lateinit var tvNextStep: TextView

    /**
     * Set only after initViews finds a valid "key_type" extra; being lateinit, it stays unset when
     * the screen finishes early.
     */
    lateinit var mType: PlatformBalanceTurnoverType
    /**
     * Optional; its mobileNo is used when the code result has no phone number.
     */
    var mData: PlatformBalanceUserStatusResult? = null

    /** The whole amount that can be withdrawn, filled in by "withdraw all". */
    var defaultTurnover: String? = null
    /**
     * Latest code result; onSubmit reads it at confirm time, so a resent code is confirmed against
     * the newest result.
     */
    var codeResult: PlatformBalanceTurnoverCodeResult? = null
    /**
     * Kept so that a later code result reuses the open dialog, and so that onDestroy can dismiss
     * it.
     */
    var codeDialog: DialogPlatformBalanceCode? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        mPresenter = PlatformBalanceTurnoverPresenter(PlatformBalanceTurnoverRequestModel(appComponent.repositoryManager()), this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_platform_balance_turnover

    override fun initViews() {
        // A missing or wrongly typed extra ends the screen before any view is set up, and the
        // return leaves initViews.
        val type = intent.getSerializableExtra("key_type") as? PlatformBalanceTurnoverType ?: run {
            ToastUtils.showToast(Toast.LENGTH_SHORT, "数据异常", this)
            finish()
            return
        }
        mType = type
        mData = intent.getSerializableExtra("key_data") as? PlatformBalanceUserStatusResult
        Eyes.setStatusBarLightMode(this, Color.WHITE)
        // Any type other than RECHARGE gets the withdrawal labels and visibility.
        val recharge = type == PlatformBalanceTurnoverType.RECHARGE
        titleLayout.setTitleText(if (recharge) "充值" else "提现")
        titleLayout.setOnTitleListener(PlatformBalanceTurnoverTitleListener(this))
        tvActionTitle.text = if (recharge) "充值金额" else "提现金额"
        tvBankTips.text = if (recharge) "从以下银行卡充值" else "提现至以下银行卡"
        // Only a withdrawal can take the whole balance out.
        tvWithdrawAll.visibility = if (recharge) View.GONE else View.VISIBLE
        tvWithdrawMoney.visibility = if (recharge) View.GONE else View.VISIBLE
        tvWithdrawAll.setOnClickListener(OnClickDispatcher(13, this))
        tvNextStep.setOnClickListener(DialogClickListener(13, this))
        // Next stays selected (off) while no amount is typed.
        tvNextStep.isSelected = true
        etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Re-evaluated after every edit: empty text selects Next again, and any character
                // clears the selection.
                tvNextStep.isSelected = s.isNullOrEmpty()
            }
        })
        // The card row fills in when showCardInfo is called with the result.
        mPresenter?.requestCardInfo()
    }

    /** The bound card the money comes from or goes to. */
    fun showCardInfo(result: MyCardInfoResult) {
        Glide.with(this).load(result.bindCardIcon).into(ivBankLogo)
        tvBankName.text = "${result.bindCardName} ${result.bindCardNo}"
        if (mType == PlatformBalanceTurnoverType.WITHDRAW) {
            // Takes the smaller of balance and daily limit by number but keeps it as a string,
            // e.g. "500.00" and "200" give "200"; a null value is dropped, an unparsable one
            // counts as 0, and if both are null the result is null.
            defaultTurnover = listOfNotNull(result.balance, result.dailyLimit).minByOrNull { it.toDoubleOrNull() ?: 0.0 }
            tvWithdrawMoney.text = "可提现金额 ${defaultTurnover}元"
        }
    }

    override fun showTurnoverCode(result: PlatformBalanceTurnoverCodeResult) {
        codeResult = result
        // If the dialog is already showing, only its countdown restarts; it keeps the phone and
        // amount it was built with, while codeResult is still updated.
        codeDialog?.run {
            if (isShowing) {
                startCountDown()
                return
            }
        }
        // The phone comes from the code result, else from the user status; the amount falls back
        // to the typed text.
        val dialog = DialogPlatformBalanceCode(this, result.mobileNo ?: mData?.mobileNo, DialogPlatformBalanceCode.Type.PAY_VERIFY,
            onResend = { mPresenter?.submitTurnover(etMoney.text.toString(), mType) },
            onSubmit = { code -> codeResult?.let { mPresenter?.confirmTurnover(code, it, mType) } },
            amount = result.amount ?: etMoney.text.toString())
        dialog.show()
        codeDialog = dialog
    }

    override fun showTurnoverResult(result: PlatformBalanceTurnoverResult, type: PlatformBalanceTurnoverType) {
        // The dialog is closed first; finish() then removes this screen so back skips past it.
        codeDialog?.dismiss()
        val intent = Intent(this, PlatformBalanceTurnoverResultActivity::class.java)
        intent.putExtra("key_type", type)
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("key_data", result as Parcelable)
        startActivity(intent)
        finish()
    }

    override fun showTurnoverError(message: String) {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this)
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this)
    }

    override fun showLoading() {
        GameLoadingDialog.showLoading(this, "Loading...")
    }

    override fun hideLoading() {
        GameLoadingDialog.dismissLoading()
    }

    override fun onDestroy() {
        // Closes a code dialog that is still showing when the screen is destroyed.
        codeDialog?.dismiss()
        super.onDestroy()
    }
}
