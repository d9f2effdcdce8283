/*
 * Registers the user_compat group's activity routes in ARouter's route table. loadInto puts one
 * entry per path into the map it is given, naming the activity, the group and any declared extra
 * parameters. ARouter$$Root$$app maps the group name "user_compat" to this class, so ARouter can
 * load the table when a path in this group is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.AboutActivity;
import com.dalsalor.compat_component.mvp.ui.activity.AccBindFanActivity;
import com.dalsalor.compat_component.mvp.ui.activity.AccountComplaintsActivity;
import com.dalsalor.compat_component.mvp.ui.activity.AccountRecordActivity;
import com.dalsalor.compat_component.mvp.ui.activity.AccountSecurityActivity;
import com.dalsalor.compat_component.mvp.ui.activity.BalanceRecordActivity;
import com.dalsalor.compat_component.mvp.ui.activity.BuyRecordDetailActivity;
import com.dalsalor.compat_component.mvp.ui.activity.EarningsActivity;
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity;
import com.dalsalor.compat_component.mvp.ui.activity.MonthCardDetailsActivity;
import com.dalsalor.compat_component.mvp.ui.activity.MonthCardValidPeriodActivity;
import com.dalsalor.compat_component.mvp.ui.activity.PlatformBalanceActivity;
import com.dalsalor.compat_component.mvp.ui.activity.PropTradeDetailsActivity;
import com.dalsalor.compat_component.mvp.ui.activity.PropTradeListActivity;
import com.dalsalor.compat_component.mvp.ui.activity.PublicAccountBindActActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeRecordActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RoleMarketActivity;
import com.dalsalor.compat_component.mvp.ui.activity.SellRecordDetailActivity;
import com.dalsalor.compat_component.mvp.ui.activity.ServiceActivity;
import com.dalsalor.compat_component.mvp.ui.activity.UserCommentActivity;
import com.dalsalor.compat_component.mvp.ui.activity.UserInfoActivity;
import com.dalsalor.compat_component.mvp.ui.activity.UserRebateActivity;
import com.dalsalor.compat_component.mvp.ui.activity.VipWebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state. Each call puts the same 23 entries into the supplied map, replacing any entries
 * with equal keys.
 */
public class ARouter$$Group$$user_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key equals the path passed to build, and the group argument equals the path's first
    // segment and the name under which the root index lists this class. The arguments after the
    // group are the declared parameter map (null when none), the priority -1 and the extra flags
    // -2147483648, which is Integer.MIN_VALUE.
    atlas.put("/user_compat/about_us", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user_compat/about_us", "user_compat", null, -1, -2147483648));
    // The buy-record detail declares one typed extra, "id". The map value is the type code ARouter
    // uses when it reads the extra back. The double-brace initialiser creates an anonymous HashMap
    // subclass on each call.
    atlas.put("/user_compat/account_buy_detail", RouteMeta.build(RouteType.ACTIVITY, BuyRecordDetailActivity.class, "/user_compat/account_buy_detail", "user_compat", new HashMap<String, Integer>() {{ put("id", 3); }}, -1, -2147483648));
    atlas.put("/user_compat/account_record", RouteMeta.build(RouteType.ACTIVITY, AccountRecordActivity.class, "/user_compat/account_record", "user_compat", null, -1, -2147483648));
    // The sold-record detail declares no extras, unlike the buy-record detail above.
    atlas.put("/user_compat/account_sold_detail", RouteMeta.build(RouteType.ACTIVITY, SellRecordDetailActivity.class, "/user_compat/account_sold_detail", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/bind_fan_account", RouteMeta.build(RouteType.ACTIVITY, AccBindFanActivity.class, "/user_compat/bind_fan_account", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/comment_reply", RouteMeta.build(RouteType.ACTIVITY, UserCommentActivity.class, "/user_compat/comment_reply", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/complaints", RouteMeta.build(RouteType.ACTIVITY, AccountComplaintsActivity.class, "/user_compat/complaints", "user_compat", null, -1, -2147483648));
    // Path names and activity names differ here: contact_us opens ServiceActivity,
    // exclusive_account opens UserRebateActivity and income opens EarningsActivity.
    atlas.put("/user_compat/contact_us", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/user_compat/contact_us", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/exclusive_account", RouteMeta.build(RouteType.ACTIVITY, UserRebateActivity.class, "/user_compat/exclusive_account", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/income", RouteMeta.build(RouteType.ACTIVITY, EarningsActivity.class, "/user_compat/income", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user_compat/info", "user_compat", null, -1, -2147483648));
    // This is the path LoginRouteUtils.LOGIN_PATH names. The "type" and "from" ints it adds are
    // not listed here as typed extras.
    atlas.put("/user_compat/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user_compat/login", "user_compat", null, -1, -2147483648));
    // member_center opens VipWebActivity.
    atlas.put("/user_compat/member_center", RouteMeta.build(RouteType.ACTIVITY, VipWebActivity.class, "/user_compat/member_center", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/month_card", RouteMeta.build(RouteType.ACTIVITY, MonthCardValidPeriodActivity.class, "/user_compat/month_card", "user_compat", null, -1, -2147483648));
    // The group argument stays user_compat. The extra /detail segment only makes this key distinct
    // from /user_compat/month_card.
    atlas.put("/user_compat/month_card/detail", RouteMeta.build(RouteType.ACTIVITY, MonthCardDetailsActivity.class, "/user_compat/month_card/detail", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/platform_balance", RouteMeta.build(RouteType.ACTIVITY, PlatformBalanceActivity.class, "/user_compat/platform_balance", "user_compat", null, -1, -2147483648));
    // platform_coin opens BalanceRecordActivity, while platform_balance above opens
    // PlatformBalanceActivity.
    atlas.put("/user_compat/platform_coin", RouteMeta.build(RouteType.ACTIVITY, BalanceRecordActivity.class, "/user_compat/platform_coin", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/prop_record", RouteMeta.build(RouteType.ACTIVITY, PropTradeListActivity.class, "/user_compat/prop_record", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/prop_record_detail", RouteMeta.build(RouteType.ACTIVITY, PropTradeDetailsActivity.class, "/user_compat/prop_record_detail", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/recharge_record", RouteMeta.build(RouteType.ACTIVITY, RechargeRecordActivity.class, "/user_compat/recharge_record", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/role_market", RouteMeta.build(RouteType.ACTIVITY, RoleMarketActivity.class, "/user_compat/role_market", "user_compat", null, -1, -2147483648));
    atlas.put("/user_compat/security", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/user_compat/security", "user_compat", null, -1, -2147483648));
    // Declares an "isAuth" extra whose type code (0) differs from the code (3) of the "id" extras
    // above.
    atlas.put("/user_compat/wechat_office_account", RouteMeta.build(RouteType.ACTIVITY, PublicAccountBindActActivity.class, "/user_compat/wechat_office_account", "user_compat", new HashMap<String, Integer>() {{ put("isAuth", 0); }}, -1, -2147483648));
  }
}
