/*
 * Maps each route group name to the class that fills that group's routes, so ARouter can find a
 * path's table from its group and load only that table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root index of the app's route groups: each group name and the table that loads it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group argument used inside the named table; user_compat,
    // voucher_compat and welfare_compat point at the tables of those names. The order of puts does
    // not matter, but a repeated name would replace the earlier class.
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("gift", ARouter$$Group$$gift.class);
    routes.put("common_compat", ARouter$$Group$$common_compat.class);
    routes.put("active_compat", ARouter$$Group$$active_compat.class);
    routes.put("lottery_compat", ARouter$$Group$$lottery_compat.class);
    routes.put("netease_compat", ARouter$$Group$$netease_compat.class);
    routes.put("topic_compat", ARouter$$Group$$topic_compat.class);
    routes.put("discount_compat", ARouter$$Group$$discount_compat.class);
    routes.put("game", ARouter$$Group$$game.class);
    routes.put("game_compat", ARouter$$Group$$game_compat.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("main_compat", ARouter$$Group$$main_compat.class);
    routes.put("open_server_compat", ARouter$$Group$$open_server_compat.class);
    routes.put("prop_compat", ARouter$$Group$$prop_compat.class);
    routes.put("voucher_compat", ARouter$$Group$$voucher_compat.class);
    // The provider group holds /provider/compat, the route ARouter$$Providers$$app gives for
    // RouteCompatProvider.
    routes.put("provider", ARouter$$Group$$provider.class);
    routes.put("welfare_compat", ARouter$$Group$$welfare_compat.class);
    routes.put("user_compat", ARouter$$Group$$user_compat.class);
  }
}
