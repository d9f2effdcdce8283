/*
 * Ignores repeat taps on the target within 800 ms, except on Checkable views, by storing each
 * accepted tap's time in the target's long tag. An accepted tap runs the dialog builder's
 * cancelClickListener.
 */
package com.dalsalor.common_component.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag

class DebouncedClickListener(
    // 要点击的控件
    val target: View,
    val dialog: MessageTipDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // 800 毫秒内的重复点击不响应，Checkable 控件除外
        if (currentTime - target.getViewLongTag() > 800L || target is Checkable) {
            target.setViewLongTag(currentTime)
            // The target must be a TextView, or this cast throws.
            with(target as TextView){
                with(dialog){
                    builder.cancelClickListener?.invoke(dialog)
                }
            }
        }
    }

}
