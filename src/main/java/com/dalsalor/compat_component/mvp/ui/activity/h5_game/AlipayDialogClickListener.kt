/*
 * Dialog button listener for H5GameActivity: each click is first reported to GrowingIO's VdsAgent,
 * then an ACTION_VIEW intent opens the Alipay site in whichever app handles web links.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * 弹窗按钮点击后打开支付宝页面
 */
internal class AlipayDialogClickListener(private val activity: H5GameActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        VdsAgent.lambdaOnDialogClick(dialog, which)
        val uri = Uri.parse("https://d.alipay.com")
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
