/*
 * Registers one provider route, /provider/compat, backed by RouteCompatProviderImpl in the
 * provider group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.utils.router.RouteCompatProviderImpl;

import java.util.Map;

public class ARouter$$Group$$provider implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a PROVIDER entry it names a service implementation, not a screen, and declares no extras,
    // so its parameter map is null.
    atlas.put("/provider/compat", RouteMeta.build(RouteType.PROVIDER, RouteCompatProviderImpl.class, "/provider/compat", "provider", null, -1, -2147483648));
  }
}
