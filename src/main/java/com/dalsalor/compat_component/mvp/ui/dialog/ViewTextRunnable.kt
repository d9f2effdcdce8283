/*
 * RxJava Action that resets a dialog's retry text when run. Type 0 expects a
 * DialogPlatformBalanceCode and marks its countdown view selected, while any other type expects a
 * DialogPlatformBalanceShowQRCode. A mismatched dialog throws ClassCastException.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import io.reactivex.functions.Action

class ViewTextRunnable(
    val target: Dialog,
    val type: Int
) : Action {
    override fun run() {
        when (type) {
            0 -> {
                (target as DialogPlatformBalanceCode).tvCountDown.apply {
                    text = "重新获取"
                    isSelected = true
                }
            }

            else -> {
                (target as DialogPlatformBalanceShowQRCode).binding.tvQRRetry.apply {
                    text = "二维码刷新中..."
                }
            }
        }
    }
}
