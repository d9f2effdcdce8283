/*
 * Permission explanation dialog built in code with no layout file. It stacks a white vertical
 * column with the title, a heading and text for each permission group, and a full-width orange
 * button. The Builder carries all text and both callbacks and is read when the dialog is created
 * and when it closes.
 */
package com.dalsalor.common_component.dialog.permission

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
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
        // Density turns dp into px. On a density of 3, the 20dp padding becomes 60px and the 280dp
        // minimum width 840px.
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding((20 * dp).toInt(), (20 * dp).toInt(), (20 * dp).toInt(), (20 * dp).toInt())
            minimumWidth = (280 * dp).toInt()
        }
        root.addView(TextView(context).apply {
            text = builder.title
            textSize = 17f
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(0xFF141C20.toInt())
            gravity = Gravity.CENTER
        })
        // An empty group list leaves just the title and the button.
        builder.permissionGroups.forEach { group ->
            root.addView(TextView(context).apply {
                text = group.contentTitle
                textSize = 15f
                setTextColor(0xFF141C20.toInt())
                setPadding(0, (12 * dp).toInt(), 0, 0)
            })
            root.addView(TextView(context).apply { text = group.contentDoc; textSize = 13f; setTextColor(0xFF666666.toInt()) })
        }
        root.addView(TextView(context).apply {
            text = builder.positiveText
            textSize = 15f
            setTextColor(Color.WHITE)
            setBackgroundColor(0xFFFF7D1E.toInt())
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (40 * dp).toInt()).apply { topMargin = (20 * dp).toInt() }
            setOnClickListener {
                // Dismissing does not fire the cancel listener, so pressing the button runs
                // onPositiveClick but never onClose.
                dismiss()
                builder.onPositiveClick?.invoke()
            }
        })
        setContentView(root)
        // Fired by the back key, an outside tap or a cancel() call, not by the button's dismiss.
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
