/*
 * Adds the four activity routes of the common_compat group to the map passed to loadInto, each
 * keyed by its full path. Three routes declare the extras they accept by name, each with an
 * Integer type code. The QQ coin route declares none and passes null instead of a map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeQQCoinActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WebQueActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // sourceType and params carry different codes, 3 and 10, so the library reads them as two
    // different kinds of value from one navigation.
    atlas.put("/common_compat/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/common_compat/recharge", "common_compat", new HashMap<String, Integer>() {{put("sourceType", 3); put("params", 10); }}, -1, -2147483648));
    atlas.put("/common_compat/recharge_qq_coin", RouteMeta.build(RouteType.ACTIVITY, RechargeQQCoinActivity.class, "/common_compat/recharge_qq_coin", "common_compat", null, -1, -2147483648));
    // url here and title on web_question both have code 8, so those extras are read the same way.
    atlas.put("/common_compat/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/common_compat/web", "common_compat", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/common_compat/web_question", RouteMeta.build(RouteType.ACTIVITY, WebQueActivity.class, "/common_compat/web_question", "common_compat", new HashMap<String, Integer>() {{put("id", 3); put("title", 8); }}, -1, -2147483648));
  }
}
