package com.dalsalor.common_component.dialog.permission

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.dalsalor.common_component.utils.permission.BuffPermissionGroup

/**
 * 权限申请说明：列出要申请的权限组及用途，点击按钮后关闭并执行 onPositiveClick；
 * 取消（返回键、点外部）时执行 onClose。
 */
class PermissionAuthorizeDialog(context: Context, val builder: Builder) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = builder.title })
        builder.permissionGroups.forEach { group ->
            root.addView(TextView(context).apply { text = group.contentTitle })
            root.addView(TextView(context).apply { text = group.contentDoc })
        }
        root.addView(TextView(context).apply {
            text = builder.positiveText
            setOnClickListener {
                dismiss()
                builder.onPositiveClick?.invoke()
            }
        })
        setContentView(root)
        setOnCancelListener { builder.onClose?.invoke() }
    }

    class Builder(context: Context) {
        var title: String = ""
        var permissionGroups: List<BuffPermissionGroup> = emptyList()
        var positiveText: String = ""
        var onPositiveClick: (() -> Unit)? = null
        var onClose: (() -> Unit)? = null

        fun setCancelListener(listener: () -> Unit) {
            onClose = listener
        }
    }
}
