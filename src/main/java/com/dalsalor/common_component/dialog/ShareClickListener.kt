/*
 * Forwards share-option clicks to the dialog's onPlatformClick callback, always with the Wechat
 * platform, throttled by a timestamp kept in the view's tag.
 */
package com.dalsalor.common_component.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import cn.sharesdk.wechat.friends.Wechat
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag

class ShareClickListener(private val view: TextView, private val dialog: ShareDialog) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val viewLongTag = view.getViewLongTag()
        // ignores repeated clicks within 300 ms
        if (currentTimeMillis - viewLongTag > 300 || view is Checkable) {
            // Checkable views skip the throttle, and the time stored is that of the last accepted
            // click, so ignored clicks never extend the window.
            view.setViewLongTag(currentTimeMillis)
            dialog.onPlatformClick?.invoke(Wechat::class)
        }
    }
}
