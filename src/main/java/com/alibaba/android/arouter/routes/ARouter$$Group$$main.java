/*
 * Registers three fragment routes in the main group: classify, home and revenue center. None of
 * them declares extras, so each passes null for its type map and the file needs no HashMap import.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.home_component.ui.fragment.classify.ClassifyFragment;
import com.dalsalor.home_component.ui.fragment.home.HomeFragment;
import com.dalsalor.home_component.ui.fragment.revenue_center.RevenueCenterFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FRAGMENT entries point at fragment classes, so navigating to them yields a fragment instance
    // instead of starting an activity.
    atlas.put("/main/classify", RouteMeta.build(RouteType.FRAGMENT, ClassifyFragment.class, "/main/classify", "main", null, -1, -2147483648));
    atlas.put("/main/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/home", "main", null, -1, -2147483648));
    atlas.put("/main/revenue_center", RouteMeta.build(RouteType.FRAGMENT, RevenueCenterFragment.class, "/main/revenue_center", "main", null, -1, -2147483648));
  }
}
