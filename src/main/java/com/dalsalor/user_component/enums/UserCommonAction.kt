/*
 * Pairs each common user-center shortcut with a display label, a drawable icon resource and a
 * route path, so one enum value is enough to draw an entry and open its page.
 */
package com.dalsalor.user_component.enums

import androidx.annotation.DrawableRes
import com.dalsalor.user_component.R

/**
 * 用户中心快捷入口常用操作功能
 */
enum class UserCommonAction(val actionName: String, @DrawableRes val actionIcon: Int, val route: String) {
    /**
     * Declaration order is the order values() returns, so reordering entries reorders any list
     * built from values().
     */
    RECHARGE_RECORD("充值记录", R.drawable.ic_action_recharge_record, "/user_compat/recharge_record"),
    APPLY_WELFARE("福利申请", R.drawable.ic_action_apply_welfare, "/welfare_compat/list"),
    MY_GIFT("我的礼包", R.drawable.ic_action_my_gift, "/gift/my_gift_list"),
    MY_UNIQUE_ACCOUNT("我的专属账号", R.drawable.ic_action_my_unique_account, "/user_compat/exclusive_account"),
    ROLE_RECORD("角色记录", R.drawable.ic_action_role_record, "/user_compat/account_record"),
    PROP_RECORD("道具记录", R.drawable.ic_action_prop_record, "/user_compat/prop_record"),
    COMMENTS_REPLIES("评论与回复", R.drawable.ic_action_comments_replies, "/user_compat/comment_reply"),
    MONTH_CARD("月卡", R.drawable.ic_action_month_card, "/user_compat/month_card/detail"),
    PAY_ACCOUNT("支付账号管理", R.drawable.ic_action_pay_account, "/user/pay_account_manage")
}
