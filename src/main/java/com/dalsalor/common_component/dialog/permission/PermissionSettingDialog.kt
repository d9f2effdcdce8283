/*
 * Fills the dialog_setting_permission layout with a fixed title and message and the Builder's
 * button text. The button runs onPositiveClick before dismissing, so the callback still sees the
 * dialog showing.
 */
package com.dalsalor.common_component.dialog.permission

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.dalsalor.common_component.R

/**
 * 引导去系统设置开启权限；点击按钮执行 onPositiveClick 后关闭。
 */
class PermissionSettingDialog(context: Context, val builder: Builder) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting_permission)
        requireViewById<TextView>(R.id.tv_title).text = "权限设置"
        requireViewById<TextView>(R.id.tv_content).text = "请在系统设置中开启所需权限"
        requireViewById<TextView>(R.id.tv_agree).apply {
            text = builder.positiveText
            setOnClickListener {
                // The back key or an outside tap closes the dialog without running any callback.
                builder.onPositiveClick?.invoke()
                dismiss()
            }
        }
    }

    class Builder(context: Context) {
        var positiveText: String = ""
        var onPositiveClick: (() -> Unit)? = null
    }
}
