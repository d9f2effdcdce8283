/*
 * Shows a full-screen WeChat or Alipay recharge dialog with a QR code, the amount and a countdown,
 * and follows the order as new results arrive. The caller passes each PlatformQrCodeRechargeResult
 * to refreshOrder. A result that passes the isOrderIdExpire check replaces the shown order,
 * restarts the countdown and re-encodes the QR code off the main thread. A paying result switches
 * the status view and stops the countdown. The two Rx subscriptions and the paying flag are shared
 * state, and onDismiss disposes both subscriptions before reporting back through dismissCallback.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common_component.utils.QrCodeBitmapUtils
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.PlatformQrCodeRechargeResult

import databinding.DialogPlatfromBalanceQrCodeBinding

import io.nayuki.qrcodegen.QrCode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class DialogPlatformBalanceShowQRCode(context: Context, private val number: String, private val isWechat: Boolean, private val rechargeResult: PlatformQrCodeRechargeResult): Dialog(context, R.style.dialog_custom), DialogInterface.OnDismissListener{

    private val tag = "DialogPlatformBalanceShowQRCode"
    /**
     * Inflated on first access; onCreate installs its root as the content view before refreshOrder
     * first touches the views.
     */
    val binding: DialogPlatfromBalanceQrCodeBinding by lazy { DialogPlatfromBalanceQrCodeBinding.inflate(layoutInflater, null, false) }
    /**
     * Id of the order whose code is on screen. It starts empty and is passed to isOrderIdExpire to
     * judge each new result.
     */
    private var orderId: String = ""
    /**
     * Once set true it is never cleared here, so a later result that would replace the code closes
     * the dialog instead.
     */
    var paying: Boolean = false     //是否正在支付
    var countdownDisposable: Disposable? = null
    var qrCodeDisposable: Disposable? = null
    /**
     * Receives the new order id each time a fresh code replaces the shown one.
     */
    var orderIdCallback: ((String) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var errorCallback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LogUtils.d(tag, "onCreate()")
        window?.let {
            val lp = it.attributes
            it.setGravity(Gravity.CENTER)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Full dimming hides the screen behind the dialog.
            lp.dimAmount = 1.0f
            it.attributes = lp
        }
        // Back presses and outside taps cannot close the dialog; only the two close views, which
        // call dismiss, can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this)
        binding.tvTitle.text = if (isWechat) "微信支付" else "支付宝支付"
        binding.tvNumber.text = number + "元"
        binding.ivClose.setOnClickListener(clickListener)
        binding.tvClose.setOnClickListener(clickListener)
        refreshOrder(rechargeResult)
    }

    private val clickListener: View.OnClickListener = View.OnClickListener {
        dismiss()
    }

    /**
     * Called once from onCreate with the constructor's result and again by the caller for each
     * later result. The branch taken depends on isOrderIdExpire and on paying.
     */
    fun refreshOrder(it: PlatformQrCodeRechargeResult) {
        if (it.isOrderIdExpire(orderId)) {
            if (!paying) {
                //二维码生成成功后，用户未支付，展示二维码
                orderId = it.orderId
                orderIdCallback?.invoke(it.orderId)
                val expireTime = it.expireTime
                // Any earlier countdown is stopped so two timers never write tvHint at the same
                // time.
                countdownDisposable?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
                // Counts down once a second. With expireTime 60, interval emits 0 to 60, take
                // keeps those 61 ticks, and the map turns them into 60, 59 ... 0, with the first
                // tick after one second. Reaching zero does nothing here; a new code appears only
                // when refreshOrder gets a result that passes isOrderIdExpire.
                countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .take(1 + expireTime)    //Observable.interval是轮询操作，最长为64位的最大值，转换一下值，使得最长轮询时间为二维码时间
                        .map { expireTime - it }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            binding.tvHint.text = "${it}秒后二维码更新"
                        }, {
                            it?.printStackTrace()
                        }, {
                        })

                val param = it.param
                qrCodeDisposable?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
                // Encoding with low error correction and building the bitmap both run on an io
                // thread; only setImageBitmap runs on the main thread.
                qrCodeDisposable = Observable.just(param)
                        .map { QrCode.encodeText(it, QrCode.Ecc.LOW) }
                        .map { QrCodeBitmapUtils.toBitmap(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            binding.ivQrCode.setImageBitmap(it)
                        })
                LogUtils.d(tag, "二维码订单刷新")
            } else {
                // A replacement order that arrives while payment is under way is treated as a
                // query error: the dialog closes and errorCallback receives the message.
                dismiss()
                errorCallback?.invoke("查询异常！")
                LogUtils.d(tag, "查询异常！")
            }
        } else {
            if (it.isPaying) {
                //原单支付中
                if (!paying) {
                    // Flips the status view only on the first paying result, so repeated paying
                    // results do not advance it again.
                    binding.flayStatus.showNext()
                }
                paying = true
                countdownDisposable?.dispose()  //支付中，不用刷新二维码，中断轮询
                LogUtils.d(tag, "支付中！")
            }
        }
    }

    /**
     * Runs however the dialog closes, so both subscriptions are stopped before dismissCallback
     * fires.
     */
    override fun onDismiss(dialogInterface: DialogInterface?) {
        countdownDisposable?.dispose()
        qrCodeDisposable?.dispose()
        dismissCallback?.invoke()
    }

}
