/*
 * Registers /open_server_compat/list for the compat component's GameOpenServerActivity. Unlike
 * /game/open_server, which takes gameId and gameName, this route declares no extras, so its
 * parameter map is null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.GameOpenServerActivity;

import java.util.Map;

public class ARouter$$Group$$open_server_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/open_server_compat/list", RouteMeta.build(RouteType.ACTIVITY, GameOpenServerActivity.class, "/open_server_compat/list", "open_server_compat", null, -1, -2147483648));
  }
}
