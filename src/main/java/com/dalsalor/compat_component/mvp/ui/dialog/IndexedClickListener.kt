/*
 * Click listener that branches on mode: 0 only reports the click to VdsAgent, while any other
 * value also reports it and then opens the /user/my_voucher route through ARouter with the view's
 * context.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alibaba.android.arouter.launcher.ARouter

class IndexedClickListener(
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> VdsAgent.lambdaOnClick(v)
            else -> {
                VdsAgent.lambdaOnClick(v)
                val context = v.context
                ARouter.getInstance().build("/user/my_voucher").navigation(context)
            }
        }
    }
}
