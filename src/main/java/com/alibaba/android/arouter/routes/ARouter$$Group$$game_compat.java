/*
 * Registers the account_sell and buy_account activity routes of the game_compat group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.AccountSellActivity;
import com.dalsalor.compat_component.mvp.ui.activity.BuyAccountActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$game_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // account_sell declares six extras: gameId with code 3, isForResult with code 0, and gameName,
    // realGameName, gameIcon and suffixGameName with code 8, so those four are read the same way.
    atlas.put("/game_compat/account_sell", RouteMeta.build(RouteType.ACTIVITY, AccountSellActivity.class, "/game_compat/account_sell", "game_compat", new HashMap<String, Integer>() {{put("gameId", 3); put("isForResult", 0); put("gameName", 8); put("realGameName", 8); put("gameIcon", 8); put("suffixGameName", 8); }}, -1, -2147483648));
    atlas.put("/game_compat/buy_account", RouteMeta.build(RouteType.ACTIVITY, BuyAccountActivity.class, "/game_compat/buy_account", "game_compat", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
  }
}
