/*
 * Registers the gift group: four activity routes and one provider route,
 * /gift/gift_action_provider, which points at an implementation class rather than a screen. Both
 * detail routes take giftId, the game gift list takes gameId and gameName, and the my gift list
 * takes nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.gift_component.ui.activities.game_gift.GameGiftActivity;
import com.dalsalor.gift_component.ui.activities.game_gift_detail.GameGiftDetailActivity;
import com.dalsalor.gift_component.ui.activities.my_gift.MyGiftActivity;
import com.dalsalor.gift_component.ui.activities.my_gift_detail.MyGiftDetailActivity;
import com.dalsalor.gift_component.utils.GiftActionProviderImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Adding a route to this group means one more put in loadInto, with the same path as key and as
 * build argument, the group string gift, and the destination class imported here.
 */
public class ARouter$$Group$$gift implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gift/game_gift_detail", RouteMeta.build(RouteType.ACTIVITY, GameGiftDetailActivity.class, "/gift/game_gift_detail", "gift", new HashMap<String, Integer>() {{put("giftId", 3); }}, -1, -2147483648));
    atlas.put("/gift/game_gift_list", RouteMeta.build(RouteType.ACTIVITY, GameGiftActivity.class, "/gift/game_gift_list", "gift", new HashMap<String, Integer>() {{put("gameId", 3); put("gameName", 8); }}, -1, -2147483648));
    // A PROVIDER entry with no extras, so its parameter map is null; the library treats it as a
    // service object, not an activity to start.
    atlas.put("/gift/gift_action_provider", RouteMeta.build(RouteType.PROVIDER, GiftActionProviderImpl.class, "/gift/gift_action_provider", "gift", null, -1, -2147483648));
    atlas.put("/gift/my_gift_detail", RouteMeta.build(RouteType.ACTIVITY, MyGiftDetailActivity.class, "/gift/my_gift_detail", "gift", new HashMap<String, Integer>() {{put("giftId", 3); }}, -1, -2147483648));
    atlas.put("/gift/my_gift_list", RouteMeta.build(RouteType.ACTIVITY, MyGiftActivity.class, "/gift/my_gift_list", "gift", null, -1, -2147483648));
  }
}
