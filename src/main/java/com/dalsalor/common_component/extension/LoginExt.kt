package com.dalsalor.common_component.extension

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common_component.utils.ToastUtils

/**
 * 未登录时打开登录页并返回 true；已登录返回 false
 * @param showTips 是否先提示“请先登录”
 */
fun Context.checkLogin(showTips: Boolean): Boolean {
    if (AppParamsUtils.isLogin()) return false
    if (showTips) ToastUtils.showToastOnApp("请先登录")
    ARouter.getInstance().build("/user_compat/login").navigation(this)
    return true
}

/**
 * True when the activity is finishing or destroyed, or, with [needLogin], when no user is signed
 * in (the login page is opened then).
 */
fun android.app.Activity.isActivityUnavailable(needLogin: Boolean): Boolean {
    if (isFinishing || isDestroyed) return true
    return needLogin && checkLogin(false)
}

/**
 * 打开登录页
 */
fun goLogin(context: Context) {
    ARouter.getInstance().build("/user_compat/login").navigation(context)
}
