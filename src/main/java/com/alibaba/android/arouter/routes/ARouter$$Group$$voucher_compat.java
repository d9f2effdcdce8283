/*
 * Registers the voucher_compat group's two activity routes into the map ARouter passes to
 * loadInto. ARouter$$Root$$app points the group name at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.BuyVoucherConfirmActivity;
import com.dalsalor.compat_component.mvp.ui.activity.NewCouponActActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$voucher_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes declare one typed extra, couponId here and gameId below, with the same type code
    // 3 as the "id" extras of user_compat.
    atlas.put("/voucher_compat/buy_voucher_confirm", RouteMeta.build(RouteType.ACTIVITY, BuyVoucherConfirmActivity.class, "/voucher_compat/buy_voucher_confirm", "voucher_compat", new HashMap<String, Integer>() {{ put("couponId", 3); }}, -1, -2147483648));
    atlas.put("/voucher_compat/game_voucher", RouteMeta.build(RouteType.ACTIVITY, NewCouponActActivity.class, "/voucher_compat/game_voucher", "voucher_compat", new HashMap<String, Integer>() {{ put("gameId", 3); }}, -1, -2147483648));
  }
}
