/*
 * Registers the single activity route /main_compat/main for MainActivity with no declared extras,
 * so its type map is null, and its priority and extra are the shared -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main_compat/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main_compat/main", "main_compat", null, -1, -2147483648));
  }
}
