/*
 * Registers /prop_compat/select_game for SelectGameActivity, with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.SelectGameActivity;

import java.util.Map;

public class ARouter$$Group$$prop_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path passed to build must stay the same string; changing one alone would
    // make the map key and the route's own path disagree.
    atlas.put("/prop_compat/select_game", RouteMeta.build(RouteType.ACTIVITY, SelectGameActivity.class, "/prop_compat/select_game", "prop_compat", null, -1, -2147483648));
  }
}
