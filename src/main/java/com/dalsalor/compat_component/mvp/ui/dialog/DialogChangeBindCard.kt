/*
 * A centered, full-width dialog whose content depends on whether the user already has a pay
 * password. onCreate sets the layout and binds with ButterKnife, then sizes the window. After that
 * it either shows the password input with a confirm action, or shows the setup tip with an action
 * that leads to setting a password. Each branch passes the action's click to a different
 * dispatcher, with this dialog as the target.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import butterknife.ButterKnife
import com.dalsalor.common.click.ClickDispatcher
import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.compat_component.R

/**
 * Asks for the pay password before the bound card is changed. A user who has a pay password
 * ([hasPayPassword]) types it and confirms ([onConfirm] gets it); one without is sent to set it.
 */
class DialogChangeBindCard(
    val activityContext: Activity,
    private val hasPayPassword: Boolean,
    val onConfirm: (String) -> Unit
) : Dialog(activityContext, R.style.dialog_custom) {

    /**
     * These fields are lateinit, so reading one before it is assigned throws; onCreate first reads
     * them right after ButterKnife.bind(this).
     */
    lateinit var tvSetPasswordTips: TextView
    lateinit var groupInputPassword: Group
    lateinit var etPassword: EditText
    lateinit var tvAction: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_bind_card)
        ButterKnife.bind(this)
        window?.apply {
            val params = attributes
            setGravity(Gravity.CENTER)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        // Exactly one of the tip and the input group is visible, and the action's text and click
        // dispatcher follow the same choice.
        if (hasPayPassword) {
            tvSetPasswordTips.visibility = View.GONE
            groupInputPassword.visibility = View.VISIBLE
            tvAction.text = "确定"
            tvAction.setOnClickListener(ViewClickDispatcher(20, this))
        } else {
            tvSetPasswordTips.visibility = View.VISIBLE
            groupInputPassword.visibility = View.GONE
            tvAction.text = "去设置"
            tvAction.setOnClickListener(ClickDispatcher(ClickDispatcher.CHANGE_BIND_CARD_CLICK, this))
        }
    }
}
