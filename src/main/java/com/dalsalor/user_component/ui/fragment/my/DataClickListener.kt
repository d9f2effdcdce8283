package com.dalsalor.user_component.ui.fragment.my

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.extension.checkLogin

/**
 * The user card (0) and the toolbar profile (1) of [MyFragment]: signed in, both open the user's
 * info page; signed out, the login page.
 */
class DataClickListener(private val fragment: MyFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.getHostActivity()
        if (activity.checkLogin(false)) return
        ARouter.getInstance().build("/user_compat/info").navigation(activity)
    }
}
