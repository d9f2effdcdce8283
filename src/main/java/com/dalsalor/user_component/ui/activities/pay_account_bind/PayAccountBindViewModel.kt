/*
 * Turns a pay account type into a bind QR code: it loads the bind address from UserRepository,
 * encodes its url as a low error-correction QR code and publishes the bitmap through a state flow
 * the activity collects. Any failure shows a toast and emits nothing.
 */
package com.dalsalor.user_component.ui.activities.pay_account_bind

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.network.repository.UserRepository
import com.dalsalor.common_component.utils.QrCodeBitmapUtils
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.data_component.enums.PayAccountType
import io.nayuki.qrcodegen.QrCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PayAccountBindViewModel : BaseViewModel() {
    /**
     * 二维码bitmap
     */
    private val qrCode = MutableStateFlow<Bitmap?>(null)

    val qrCodeFlow = qrCode

    fun getQrCode(type: PayAccountType) {
        viewModelScope.launch {
            showLoading()
            val model = UserRepository.getPayAccountBindAddress(type)
            // Loading is closed before the result is checked, so it closes on both the failure and
            // the success path.
            dismissLoading()
            val data = model.data
            // On a failed response or missing data the flow keeps its previous value, null before
            // the first success.
            if (model.isFail() || data == null) {
                ToastUtils.show(model.message)
                return@launch
            }
            try {
                // 将绑定地址编码为二维码图片
                val bitmap = QrCodeBitmapUtils.toBitmap(QrCode.encodeText(data.url, QrCode.Ecc.LOW))
                qrCode.emit(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show("数据异常，生成二维码失败")
            }
        }
    }
}
