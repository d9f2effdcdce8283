/*
 * Registers the limit_discount activity route under discount_compat, declaring one extra,
 * activityId.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.LimitTimeDiscountActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$discount_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority is -1 and the last argument, the extra int, is Integer.MIN_VALUE, as in every route
    // in these groups; activityId has code 8.
    atlas.put("/discount_compat/limit_discount", RouteMeta.build(RouteType.ACTIVITY, LimitTimeDiscountActivity.class, "/discount_compat/limit_discount", "discount_compat", new HashMap<String, Integer>() {{put("activityId", 8); }}, -1, -2147483648));
  }
}
