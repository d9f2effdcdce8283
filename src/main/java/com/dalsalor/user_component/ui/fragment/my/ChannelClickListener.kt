package com.dalsalor.user_component.ui.fragment.my

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.checkLogin

/**
 * 0: the month-card badge opens the month card page (signed-in users only); 1: the share button
 * hands the app's name to the system share sheet.
 */
class ChannelClickListener(private val fragment: MyFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.getHostActivity()
        if (type == 0) {
            if (activity.checkLogin(false)) return
            ARouter.getInstance().build("/user_compat/month_card").navigation(activity)
        } else {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.applicationInfo.loadLabel(activity.packageManager).toString())
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }
}
