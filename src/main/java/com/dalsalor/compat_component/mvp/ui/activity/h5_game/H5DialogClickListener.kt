/*
 * Dialog button listener whose action is fixed at construction by actionType: 0 dismisses the
 * dialog and finishes the host game's whole task, and any other value opens the Alipay site; both
 * branches report the click to GrowingIO's VdsAgent first.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * H5游戏弹窗按钮点击监听
 * actionType 为 0 时关闭游戏，其他值打开支付宝页面
 */
internal class H5DialogClickListener(private val activity: Activity, private val actionType: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            0 -> {
                // The cast succeeds only when the listener was built with an H5GameActivity, so
                // actionType 0 needs that host.
                val mActivity = activity as H5GameActivity
                VdsAgent.lambdaOnDialogClick(dialog, which)
                dialog.dismiss()
                mActivity.finishAndRemoveTask()
            }
            else -> {
                VdsAgent.lambdaOnDialogClick(dialog, which)
                val uri = Uri.parse("https://d.alipay.com")
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }
}
