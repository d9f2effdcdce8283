/*
 * Puts a string on the system clipboard through the application context, and turns a nullable
 * string into an Int with 0 as the fallback.
 */
package com.dalsalor.common_component.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dalsalor.common.utils.AppParamsUtils

// 复制文本到剪切板的扩展函数
fun String.copyToClipboard() {
    val clipboard = AppParamsUtils.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("data", this))
}

// 安全解析整数，非法或空输入返回 0
fun String?.parseIntOrZero(): Int {
    return this?.toIntOrNull() ?: 0
}
