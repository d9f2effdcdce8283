/*
 * Registers the user group's eight routes in one loadInto call: six activities, one fragment at
 * /user/fragment and one provider at /user/discount_account_provider. Only two routes declare
 * extras, active with selectIndex and pay_account_bind with type; the rest pass null for the
 * parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.user_component.ui.activities.active_center.ActiveCenterActivity;
import com.dalsalor.user_component.ui.activities.message_center.MessageCenterActivity;
import com.dalsalor.user_component.ui.activities.pay_account_bind.PayAccountBindActivity;
import com.dalsalor.user_component.ui.activities.pay_account_manage.PayAccountManageActivity;
import com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherActivity;
import com.dalsalor.user_component.ui.activities.user_voucher_history.UserVoucherHistoryActivity;
import com.dalsalor.user_component.ui.fragment.my.MyFragment;
import com.dalsalor.user_component.utils.DiscountAccountProviderImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries are put in path order. Because each path is distinct, that order does not change the
 * resulting map, but a second put of an existing path would replace the earlier entry.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // selectIndex has code 3, like gameId and giftId in other groups.
    atlas.put("/user/active", RouteMeta.build(RouteType.ACTIVITY, ActiveCenterActivity.class, "/user/active", "user", new HashMap<String, Integer>() {{put("selectIndex", 3); }}, -1, -2147483648));
    atlas.put("/user/discount_account_provider", RouteMeta.build(RouteType.PROVIDER, DiscountAccountProviderImpl.class, "/user/discount_account_provider", "user", null, -1, -2147483648));
    // The only fragment route in this group; like the main group's fragments, it declares no
    // extras.
    atlas.put("/user/fragment", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/user/fragment", "user", null, -1, -2147483648));
    atlas.put("/user/message_center", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/user/message_center", "user", null, -1, -2147483648));
    atlas.put("/user/my_voucher", RouteMeta.build(RouteType.ACTIVITY, UserVoucherActivity.class, "/user/my_voucher", "user", null, -1, -2147483648));
    atlas.put("/user/my_voucher_history", RouteMeta.build(RouteType.ACTIVITY, UserVoucherHistoryActivity.class, "/user/my_voucher_history", "user", null, -1, -2147483648));
    // type has code 9, the same code images has on /game/image/reader, so both are read the same
    // way.
    atlas.put("/user/pay_account_bind", RouteMeta.build(RouteType.ACTIVITY, PayAccountBindActivity.class, "/user/pay_account_bind", "user", new HashMap<String, Integer>() {{put("type", 9); }}, -1, -2147483648));
    atlas.put("/user/pay_account_manage", RouteMeta.build(RouteType.ACTIVITY, PayAccountManageActivity.class, "/user/pay_account_manage", "user", null, -1, -2147483648));
  }
}
