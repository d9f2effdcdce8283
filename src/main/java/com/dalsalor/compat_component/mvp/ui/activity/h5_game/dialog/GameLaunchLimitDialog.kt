/*
 * Shows the dialog_game_launch_limit layout. Clicks on its close, negative and positive views are
 * each routed through a dispatcher built with code 16 and this dialog. onConfirm and onCancel are
 * kept as public properties, but nothing here calls them.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.dalsalor.common.click.ViewClickDispatcher
import com.dalsalor.common_component.base.OnClickDispatcher
import com.dalsalor.common_component.dialog.DialogClickListener
import com.dalsalor.compat_component.R

class GameLaunchLimitDialog(
    context: Context,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) : Dialog(context, R.style.dialog_custom) {

    /**
     * These lazy lookups must first be read after setContentView in onCreate. Read earlier,
     * findViewById finds nothing, the null is cached, and the !! below throws.
     */
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_dialog_close) }
    private val tvNegative by lazy { findViewById<TextView>(R.id.tv_negative) }
    private val tvPositive by lazy { findViewById<TextView>(R.id.tv_positive) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_game_launch_limit)

        ivClose!!.setOnClickListener(ViewClickDispatcher(16, this))

        tvNegative!!.setOnClickListener(OnClickDispatcher(16, this))

        tvPositive!!.setOnClickListener(DialogClickListener(16, this))
    }
}
