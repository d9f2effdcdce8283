package com.dalsalor.user_component.ui.fragment.my

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.checkLogin

/**
 * Toolbar actions of [MyFragment]: 0 opens the message centre (signed-in users only), 1 the
 * account settings.
 */
class ActionClickListener(private val fragment: MyFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.getHostActivity()
        if (activity.checkLogin(false)) return
        val path = if (type == 0) "/user/message_center" else "/user_compat/security"
        ARouter.getInstance().build(path).navigation(activity)
    }
}
