/*
 * Registers /netease_compat/h5 for WebNeteaseActivity with one extra, url.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.WebNeteaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$netease_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // url uses code 8, the same key and code as /common_compat/web, so callers can pass it the
    // same way to either route.
    atlas.put("/netease_compat/h5", RouteMeta.build(RouteType.ACTIVITY, WebNeteaseActivity.class, "/netease_compat/h5", "netease_compat", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}
