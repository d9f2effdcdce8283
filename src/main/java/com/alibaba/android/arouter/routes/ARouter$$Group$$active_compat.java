/*
 * Registers one activity route, /active_compat/list, in the router's path map that loadInto is
 * given, with a single declared extra named id.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.ActiveListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$active_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path passed to build are the same string, and the group string is the
    // path's first segment, as in every entry in these groups; id carries type code 3.
    atlas.put("/active_compat/list", RouteMeta.build(RouteType.ACTIVITY, ActiveListActivity.class, "/active_compat/list", "active_compat", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
  }
}
