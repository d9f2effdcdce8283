package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import butterknife.ButterKnife
import com.dalsalor.common.click.ClickDispatcher
import com.dalsalor.common_component.base.OnClickDispatcher
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.utils.CallbackDispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Asks for the SMS code sent to [mobileNo] before a platform-balance action (security check,
 * card binding or a balance payment of [amount]). The code goes to [onSubmit]; once the
 * 60-second countdown ends, tapping it asks for a new code through [onResend].
 */
class DialogPlatformBalanceCode @JvmOverloads constructor(
    context: Context,
    val mobileNo: String?,
    val type: Type,
    val onResend: () -> Any?,
    val onSubmit: (String) -> Any?,
    val amount: String? = null
) : Dialog(context, R.style.dialog_custom) {

    enum class Type { SECURITY, BIND_CARD, PAY_VERIFY }

    lateinit var tvTitle: TextView
    lateinit var ivClose: ImageView
    lateinit var tvMoney: TextView
    lateinit var groupMoney: Group
    lateinit var tvTips1: TextView
    lateinit var tvPhone: TextView
    lateinit var etVerifyCode: TextView
    lateinit var tvCountDown: TextView
    lateinit var tvTips2: TextView
    lateinit var tvSubmit: TextView

    var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_platform_balance_code)
        ButterKnife.bind(this)
        window?.apply {
            val params = attributes
            setGravity(Gravity.BOTTOM)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        tvTitle.text = when (type) {
            Type.SECURITY -> "安全验证"
            Type.BIND_CARD -> "绑卡验证"
            Type.PAY_VERIFY -> "支付验证"
        }
        // The amount row shows only for a payment that names its amount.
        val showMoney = type == Type.PAY_VERIFY && !amount.isNullOrEmpty()
        groupMoney.visibility = if (showMoney) View.VISIBLE else View.GONE
        tvMoney.text = amount
        tvPhone.text = mobileNo
        tvSubmit.isSelected = true
        ivClose.setOnClickListener(OnClickDispatcher(21, this))
        tvSubmit.setOnClickListener(ClickDispatcher(ClickDispatcher.PLATFORM_BALANCE_CODE, this))
        tvCountDown.setOnClickListener {
            // A new code can be asked for only once the countdown has ended.
            if (it.isSelected) {
                onResend()
                startCountDown()
            }
        }
        setOnDismissListener(DismissKeyboardListener(this))
        startCountDown()
    }

    /** Starts (or restarts) the 60-second wait before another code can be asked for. */
    fun startCountDown() {
        disposable?.dispose()
        val codeView = tvCountDown
        codeView.isSelected = false
        disposable = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
            .map { 60 - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(13, this), { it.printStackTrace() }, ViewTextRunnable(this, 0))
    }
}
