/*
 * Registers the welfare_compat group's four activity routes into the route map ARouter passes in.
 * The root index maps "welfare_compat" to this class, and each entry's group argument matches that
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.JoinRebateInfoActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RebateInfoActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RebateListActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WelfareListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$welfare_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // apply_detail opens JoinRebateInfoActivity and declares an "id" extra. detail below opens
    // RebateInfoActivity with no declared extras.
    atlas.put("/welfare_compat/apply_detail", RouteMeta.build(RouteType.ACTIVITY, JoinRebateInfoActivity.class, "/welfare_compat/apply_detail", "welfare_compat", new HashMap<String, Integer>() {{ put("id", 3); }}, -1, -2147483648));
    atlas.put("/welfare_compat/detail", RouteMeta.build(RouteType.ACTIVITY, RebateInfoActivity.class, "/welfare_compat/detail", "welfare_compat", null, -1, -2147483648));
    // The declared extra here is named "key_game_id", unlike the "gameId" of
    // /voucher_compat/game_voucher, so a caller must use the name of the route it opens.
    atlas.put("/welfare_compat/game_welfare", RouteMeta.build(RouteType.ACTIVITY, WelfareListActivity.class, "/welfare_compat/game_welfare", "welfare_compat", new HashMap<String, Integer>() {{ put("key_game_id", 3); }}, -1, -2147483648));
    // list opens RebateListActivity, not WelfareListActivity, which serves game_welfare above.
    atlas.put("/welfare_compat/list", RouteMeta.build(RouteType.ACTIVITY, RebateListActivity.class, "/welfare_compat/list", "welfare_compat", null, -1, -2147483648));
  }
}
