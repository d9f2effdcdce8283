/*
 * Shows how to bind a WeChat or Alipay pay account: a guide image and tip text chosen by the
 * routed type, plus a QR code produced by the view model. initView first injects the route
 * argument, then builds the static views, then collects the view model's bitmap flow, and finally
 * asks the view model to fetch the bind address. The QR image is filled only when the view model
 * emits a bitmap.
 */
package com.dalsalor.user_component.ui.activities.pay_account_bind

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.data_component.enums.PayAccountType
import com.dalsalor.user_component.R
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.binding2.QrCodeBaseBinding

/**
 * 支付账号绑定（微信、支付宝）
 */
@Route(path = "/user/pay_account_bind")
class PayAccountBindActivity : BaseActivity<PayAccountBindViewModel, QrCodeBaseBinding>() {

    /**
     * Defaults to WECHAT when the route carries no "type" extra; ARouter writes this field during
     * inject.
     */
    @JvmField
    @Autowired(name = "type")
    var payAccountType: PayAccountType = PayAccountType.WECHAT


    override fun getLayoutId(): Int
        = R.layout.activity_pay_account_bind
    override fun getViewModelClass(): KClass<PayAccountBindViewModel>
        = PayAccountBindViewModel::class

    override fun initView() {
        // Must run before payAccountType is read below, or the default WECHAT is always used.
        ARouter.getInstance().inject(this)

        setTitle("支付账号绑定")

        //显示图文
        if (payAccountType == PayAccountType.WECHAT) { //微信
            dataBinding.tipsImage.setImageResource(R.drawable.ic_bind_pay_account_wechat)
        } else {    //支付宝
            dataBinding.tipsImage.setImageResource(R.drawable.ic_bind_pay_account_alipay)
        }

        val tip = "【${payAccountType.typeName}】"
        val tipsStr = "请使用${tip}扫一扫二维码绑定"
        val tipsSpannable = SpannableStringBuilder(tipsStr)
        // Colors only the bracketed name: with a typeName of length 2, tip has length 4 and starts
        // after "请使用" at index 3, so the span covers 3 to 7.
        tipsSpannable.setSpan(
            ForegroundColorSpan(com.dalsalor.common_component.extension.getColor(R.color.color_ff6d6d)),
            tipsStr.indexOf(tip), tipsStr.indexOf(tip) + tip.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dataBinding.tipsText.text = tipsSpannable

        //监听二维码生成状态
        lifecycleScope.launch {
            // Collection runs only while the screen is started and restarts on each start; the
            // StateFlow re-delivers its latest value, null at first.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.qrCodeFlow.collectLatest {
                    //二维码生成
                    dataBinding.qrCodeImage.setImageBitmap(it)
                }
            }
        }

        //获取二维码地址
        viewModel.getQrCode(payAccountType)
    }

}
