/*
 * Click listener for a share dialog entry that asks the dialog's shareCallBack to share through
 * QQ, passing the QQ platform class.
 */
package com.dalsalor.common_component.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import cn.sharesdk.tencent.qq.QQ
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class QqShareListener(
    private val targetView: TextView,
    private val shareDialog: ShareDialog
) :View.OnClickListener{
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val time = System.currentTimeMillis()
        // Taps less than 300 ms after the last accepted one are dropped unless the view is
        // Checkable; the last accepted time is kept in the view's long tag.
        if (time - targetView.getViewLongTag() > 300L ||
            targetView is Checkable
        ) {
            targetView.setViewLongTag(time)
            shareDialog.shareCallBack?.invoke(QQ::class)
        }
    }

}
