/*
 * Dialog button handler that opens the WeChat website with an ACTION_VIEW intent;
 * PayUrlWebViewClient uses it for its install prompt.
 */
package com.dalsalor.home_component.utils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class OpenWeChatListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val uri = Uri.parse("https://weixin.qq.com")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }
}
