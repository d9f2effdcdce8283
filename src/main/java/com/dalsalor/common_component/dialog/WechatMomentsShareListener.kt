/*
 * Forwards a tap on a share dialog entry to the dialog's shareCallBack with the WechatMoments
 * platform class, throttled per view.
 */
package com.dalsalor.common_component.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import cn.sharesdk.wechat.moments.WechatMoments
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class WechatMomentsShareListener(
    private val targetView: TextView,
    private val shareDialog: ShareDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val time = System.currentTimeMillis()
        // The view's long tag holds the last accepted tap time; a new tap counts only when it
        // comes more than 300 ms later, or always for Checkable views.
        if (time - targetView.getViewLongTag() > 300L ||
            targetView is Checkable
        ) {
            targetView.setViewLongTag(time)
            shareDialog.shareCallBack?.invoke(WechatMoments::class)
        }
    }
}
