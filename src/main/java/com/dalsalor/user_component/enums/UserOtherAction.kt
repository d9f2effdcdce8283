/*
 * Lists the secondary user-center shortcuts, each with a label, a drawable icon and a route path,
 * in the same shape as the common-action enum.
 */
package com.dalsalor.user_component.enums

import androidx.annotation.DrawableRes
import com.dalsalor.user_component.R

/**
 * 用户中心快捷入口其他操作功能
 */
enum class UserOtherAction(
    val actionName: String,
    @DrawableRes val actionIcon: Int,
    val route: String,
) {
    /**
     * All four routes sit under /user_compat.
     */
    CONTACT_US("联系我们", R.drawable.ic_action_contact_us, "/user_compat/contact_us"),
    ACCOUNT_SECURITY("账号安全", R.drawable.ic_action_account_security, "/user_compat/security"),
    REPORTS_COMPLAINTS("举报投诉", R.drawable.ic_action_reports_complaints, "/user_compat/complaints"),
    ABOUT_BUFF("关于Buff", R.drawable.ic_action_about_buff, "/user_compat/about_us")
}
