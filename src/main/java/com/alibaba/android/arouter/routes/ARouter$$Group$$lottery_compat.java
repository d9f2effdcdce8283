/*
 * Registers /lottery_compat/main, whose activity declares the extras actId and key_launch_task.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.LotteryMainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$lottery_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // actId has code 8 and key_launch_task has code 0, the same code that isForResult has in the
    // game_compat group.
    atlas.put("/lottery_compat/main", RouteMeta.build(RouteType.ACTIVITY, LotteryMainActivity.class, "/lottery_compat/main", "lottery_compat", new HashMap<String, Integer>() {{put("actId", 8); put("key_launch_task", 0); }}, -1, -2147483648));
  }
}
