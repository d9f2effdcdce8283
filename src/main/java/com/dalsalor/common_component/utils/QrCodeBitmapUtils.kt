/*
 * Renders a QrCode into an RGB_565 bitmap. Each module becomes a 10-pixel square, and a 2-module
 * white border surrounds the code.
 */
package com.dalsalor.common_component.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.dalsalor.common.utils.LogUtils
import io.nayuki.qrcodegen.QrCode

object QrCodeBitmapUtils {

    fun toBitmap(qr: QrCode): Bitmap? {
        val qrCodeSize = qr.size
        // 对二维码进行放大，每个小黑块放大到10px大小
        val targetSize = (qrCodeSize + 4) * 10

        // Computed as a Long so the size check below cannot itself overflow.
        val paddedSize = qrCodeSize + 2 * 2L
        if (paddedSize <= Int.MAX_VALUE / 10) {// 先判断放大后的边长是否超过 Int.MAX_VALUE
            val bitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.RGB_565)
            // x walks pixel rows and y walks pixel columns.
            for (x in 0 until bitmap.height) {
                for (y in 0 until bitmap.width) {
                    //****将缩放倍数映射到二维码的坐标
                    val moduleX = x / 10 - 2
                    val moduleY = y / 10 - 2
                    val color = if (
                        moduleX >= 0
                        && moduleX < qrCodeSize
                        && moduleY >= 0
                        && moduleY < qrCodeSize
                        && qr.getModule(moduleY, moduleX) //根据正在新建的bitmap的坐标找到二维码的黑白块
                    ) Color.BLACK else Color.WHITE
                    bitmap.setPixel(y, x, color)
                }
            }
            return bitmap
        }
        // When the size is too large, the method logs an error and returns null instead of a
        // bitmap.
        LogUtils.e("QrCodeUtils", "生成二维码过大，超过Int.MAX_VALUE！")
        return null
    }

}
