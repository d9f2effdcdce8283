/*
 * Registers the game group's four activity routes: detail, image reader, open server and search.
 * The detail route declares four extras and search declares none, so search passes null instead of
 * a type map. Map.put replaces any entry with the same key, so reusing one of these paths
 * elsewhere in the same map would overwrite it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;
import com.dalsalor.game_component.ui.activities.game_open_server.GameOpenServerActivity;
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity;
import com.dalsalor.game_component.ui.activities.image_reader.ImageReaderActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$game implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // gameId, tabId and platformId share code 3 while gameSource has code 10, so the detail screen
    // receives two kinds of value.
    atlas.put("/game/detail", RouteMeta.build(RouteType.ACTIVITY, GameDetailActivity.class, "/game/detail", "game", new HashMap<String, Integer>() {{put("gameId", 3); put("tabId", 3); put("gameSource", 10); put("platformId", 3); }}, -1, -2147483648));
    atlas.put("/game/image/reader", RouteMeta.build(RouteType.ACTIVITY, ImageReaderActivity.class, "/game/image/reader", "game", new HashMap<String, Integer>() {{put("images", 9); put("currentItem", 3); }}, -1, -2147483648));
    // This GameOpenServerActivity comes from the game component package, not the class with the
    // same simple name behind /open_server_compat/list.
    atlas.put("/game/open_server", RouteMeta.build(RouteType.ACTIVITY, GameOpenServerActivity.class, "/game/open_server", "game", new HashMap<String, Integer>() {{put("gameId", 3); put("gameName", 8); }}, -1, -2147483648));
    atlas.put("/game/search", RouteMeta.build(RouteType.ACTIVITY, GameSearchActivity.class, "/game/search", "game", null, -1, -2147483648));
  }
}
