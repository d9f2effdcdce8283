/*
 * Lets the user bind a bank card by entering a card number and reserved phone, choosing a bank and
 * accepting two agreements, then confirming with an SMS code. Text watchers and the protocol flag
 * feed updateSubmitState, which keeps the submit button's selected look until every input is
 * valid. Clicks are routed through shared dispatchers to the presenter. The presenter calls back
 * into showBankTypes, showBindCardCode and showBindCardResult. The code step keeps the latest code
 * result and one dialog, so a resend restarts the dialog's countdown instead of opening a second
 * dialog.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Lifecycle

import butterknife.BindView

import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common_component.base.OnClickDispatcher
import com.dalsalor.common_component.dialog.DialogClickListener
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.entity.BankTypeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardCodeResult
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType
import com.dalsalor.compat_component.mvp.model.PlatformBalanceBindCardModel
import com.dalsalor.compat_component.mvp.presenter.BindCardCallback
import com.dalsalor.compat_component.mvp.presenter.PlatformBalanceBindCardPresenter
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode
import com.dalsalor.compat_component.mvp.ui.dialog.DialogSelectBank
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import com.dalsalor.compat_component.utils.TextChangedWatcher

import app.contract.PlatformBalanceBindCardView

import com.jess.arms.di.component.AppComponent



import com.dalsalor.common_component.utils.ToastUtils


class PlatformBalanceBindCardActivity : BuffBaseActivity<PlatformBalanceBindCardPresenter>(), PlatformBalanceBindCardView {

    @BindView(R2.id.tv_protocol)
    lateinit var tvProtocol: TextView

    @BindView(R2.id.iv_protocol)
    lateinit var ivProtocol: ImageView

    @BindView(R2.id.tv_submit)
    lateinit var tvSubmit: TextView

    @BindView(R2.id.et_card_number)
    lateinit var etCardNumber: EditText

    @BindView(R2.id.et_card_phone)
    lateinit var etCardPhone: EditText

    @BindView(R2.id.tv_card_bank)
    lateinit var tvCardBank: TextView

    @BindView(R2.id.group_bind_card_tips)
    lateinit var groupBindCardTips: View

    /**
     * The span instances are created once per activity. They are inner classes so their clicks can
     * open WebActivity with this activity as the context.
     */
    private val electronicAccountAgreementSpan = ElectronicAccountAgreementSpan()
    private val interbankTransferAgreementSpan = InterbankTransferAgreementSpan()

    /**
     * The three flags start false, which matches the submit button being marked selected in
     * initViews.
     */
    var protocolAgreed: Boolean = false
    var cardNumberValid: Boolean = false
    var phoneNumberValid: Boolean = false

    var selectedBank: BankTypeResult? = null
    /**
     * The dialog is kept so a later code result can restart its countdown, and so a successful
     * bind can dismiss it.
     */
    var codeDialog: DialogPlatformBalanceCode? = null

    var bindCardType: PlatformBalanceBindCardType = PlatformBalanceBindCardType.BIND_CARD

    /**
     * This holds the latest code result. The dialog callbacks read this field rather than a
     * captured value, so they always act on the most recent send.
     */
    var codeResult: PlatformBalanceBindCardCodeResult? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter is built here by hand, with a model over the app's repository manager and
        // this activity as its view.
        mPresenter = PlatformBalanceBindCardPresenter(PlatformBalanceBindCardModel(appComponent.repositoryManager()), this)
    }

    override fun initViews() {
        Eyes.setStatusBarLightMode(this, -1)
        // The starting intent must carry key_bind_card_type. If the extra is missing, the cast of
        // null to this non-null type throws.
        bindCardType = intent.getSerializableExtra("key_bind_card_type") as PlatformBalanceBindCardType
        tvSubmit.isSelected = true
        groupBindCardTips.visibility = if (bindCardType == PlatformBalanceBindCardType.BIND_CARD) View.VISIBLE else View.GONE

        // LinkMovementMethod is required for the ClickableSpans below to receive taps.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        val string = "请阅读并同意《平安银行电子II、III类户服务协议》 《平安银行个人银行结算账户跨行收付款服务协议》"
        val spanString = SpannableString(string)
        // Ranges cover the two agreement titles in the text above
        spanString.setSpan(
            electronicAccountAgreementSpan,
            6,
            26,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            interbankTransferAgreementSpan,
            27,
            50,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(getColor(R.color.color_1284ea)),
            6,
            26,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(getColor(R.color.color_1284ea)),
            27,
            50,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvProtocol.text = spanString

        etCardNumber.addTextChangedListener(TextChangedWatcher {
            // A null text counts as length 0. The card number is valid at 16 or more characters,
            // so 15 digits gives false and 16 digits gives true.
            cardNumberValid = (it?.length ?: 0) >= 16
            updateSubmitState()
        })

        etCardPhone.addTextChangedListener(TextChangedWatcher {
            // The phone number must be exactly 11 characters. A null text compares as null == 11,
            // which is false.
            phoneNumberValid = it?.length == 11
            updateSubmitState()
        })

        // Shared click listeners pick their action by the index passed in
        ivProtocol.setOnClickListener(ViewClickDispatcher(11, this))

        tvSubmit.setOnClickListener(OnClickDispatcher(10, this))

        tvCardBank.setOnClickListener(DialogClickListener(10, this))
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_platform_balance_bind_card
    }

    override fun showMessage(message: String) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this)
    }

    override fun showLoading() {
        GameLoadingDialog.showLoading(this, "Loading...")
    }

    override fun hideLoading() {
        GameLoadingDialog.dismissLoading()
    }

    // A selected submit button is shown as disabled until every input is valid
    fun updateSubmitState() {
        // The button is selected whenever any one flag is false. For example, with the protocol
        // agreed, the card valid and the phone invalid, the result is true.
        tvSubmit.isSelected = !protocolAgreed || !cardNumberValid || !phoneNumberValid
    }

    override fun showBankTypes(banks: MutableList<BankTypeResult>) {
        // Picking a bank stores it and shows its name on the bank field.
        DialogSelectBank(this, banks) { bankResult ->
            selectedBank = bankResult
            tvCardBank.text = bankResult.bankName
        }.show()
    }

    inner class ElectronicAccountAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebActivity.start(this@PlatformBalanceBindCardActivity, "http://protocol.agreement.example/protocol/?recordUuid=5f89e28c-99a8-4126-88f9-26e3abb00471")
        }

        override fun updateDrawState(ds: TextPaint) {
            // The default link drawing is kept first, then underlining is forced on.
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

    inner class InterbankTransferAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebActivity.start(this@PlatformBalanceBindCardActivity, "http://protocol.agreement.example/protocol/?recordUuid=5842f00a-10a3-41e2-85ca-250d3f2ee431")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

    override fun showBindCardCode(codeResult: PlatformBalanceBindCardCodeResult) {
        // The result is stored before the early return, so a resend triggered from an open dialog
        // still updates the data that later submits use.
        this.codeResult = codeResult

        codeDialog?.let { dialog ->
            if (dialog.isShowing) {
                // When the dialog is already open, this is treated as a resend: only its countdown
                // restarts and no new dialog is created.
                dialog.startCountDown()
                return
            }
        }

        val dialog = DialogPlatformBalanceCode(this, codeResult.mobileNo, DialogPlatformBalanceCode.Type.BIND_CARD, {
            // This parameterless callback sends the code again with the stored result and the
            // current bind type. It does nothing while no result is stored.
            this@PlatformBalanceBindCardActivity.codeResult?.let { mPresenter?.sendBindCardCode(it, bindCardType) }
        }, { code ->
            val result = this@PlatformBalanceBindCardActivity.codeResult
            val presenter = mPresenter
            if (result != null && presenter != null) {
                val type = bindCardType
                // The loading indicator is shown before the request. BindCardCallback receives the
                // presenter so the response can be routed back through it.
                presenter.mRootView?.showLoading()
                val map = hashMapOf<String, Any?>("code" to code)
                map.put("bindCardNo", result.bankNumber)
                map.put("mobileNo", result.reservePhone)
                map.put("otpId", result.otpId)
                // A null bank code is sent as an empty string, while the other fields are passed
                // as they are.
                map.put("bankCode", result.bankCode ?: "")
                val model = presenter.mModel
                if (model != null) {
                    val body = presenter.setPostParams(map)
                    model.requestBindCardCode(body, type, BindCardCallback(presenter))
                }
            }
        })

        dialog.show()
        // The dialog is stored only after show(), so the isShowing check above applies from the
        // next code result onward.
        codeDialog = dialog
    }

    override fun showBindCardResult(result: PlatformBalanceBindCardResult) {
        if (result.isCodeInvalid()) {
            // On an invalid code, only the remark is shown and the code dialog stays open for
            // another try.
            showMessage(result.remark)
        }else {
            codeDialog?.dismiss()
            val intent = Intent(this, PlatformBalanceBindCardResultActivity::class.java)
            intent.putExtra("key_result", result as android.os.Parcelable)
            intent.putExtra("key_type", bindCardType)
            // The bind result, bind type and a polling flag are handed to the result screen.
            // finish() then removes this form from the back stack.
            intent.putExtra("key_polling", true)
            startActivity(intent)
            finish()
        }
    }



    companion object{
        const val DEFAULT_FLAG = 0
    }
}
