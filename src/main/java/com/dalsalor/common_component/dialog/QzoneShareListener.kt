/*
 * Handles a tap on a share dialog entry by invoking the dialog's shareCallBack, if one is set,
 * with the QZone platform class.
 */
package com.dalsalor.common_component.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import cn.sharesdk.tencent.qzone.QZone
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class QzoneShareListener(
    private val targetView: TextView,
    private val shareDialog: ShareDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val time = System.currentTimeMillis()
        // A tap 250 ms after the previous accepted one fails the 300 ms gap and is ignored, unless
        // the view is Checkable.
        if (time - targetView.getViewLongTag() > 300L ||
            targetView is Checkable
        ) {
            targetView.setViewLongTag(time)
            shareDialog.shareCallBack?.invoke(QZone::class)
        }
    }
}
