package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dalsalor.compat_component.utils.router.RouteCompatProviderImpl;

import java.util.Map;

/**
 * The app's provider index: each provider interface's name and the route that serves it, for
 * ARouter.navigation(SomeProvider.class).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.dalsalor.common_component.router.privider.RouteCompatProvider", RouteMeta.build(RouteType.PROVIDER, RouteCompatProviderImpl.class, "/provider/compat", "provider", null, -1, -2147483648));
  }
}
