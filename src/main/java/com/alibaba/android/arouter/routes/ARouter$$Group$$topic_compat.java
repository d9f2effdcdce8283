/*
 * Registers four topic_compat activity routes: game collection, topic list, multi game and single
 * game. Three of them take an id extra with code 8, while the list takes tagId with code 3. This
 * id is therefore typed differently from the id with code 3 in active_compat and buy_account.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalsalor.compat_component.mvp.ui.activity.GameCollectionTopicActivity;
import com.dalsalor.compat_component.mvp.ui.activity.InfoTopicActivity;
import com.dalsalor.compat_component.mvp.ui.activity.SingleInfoTopicActivity;
import com.dalsalor.compat_component.mvp.ui.activity.TopicListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$topic_compat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/topic_compat/game_collection", RouteMeta.build(RouteType.ACTIVITY, GameCollectionTopicActivity.class, "/topic_compat/game_collection", "topic_compat", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/topic_compat/list", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/topic_compat/list", "topic_compat", new HashMap<String, Integer>() {{put("tagId", 3); }}, -1, -2147483648));
    // multi_game maps to InfoTopicActivity and single_game to SingleInfoTopicActivity; the path
    // names and class names differ, so check this mapping instead of inferring it from names.
    atlas.put("/topic_compat/multi_game", RouteMeta.build(RouteType.ACTIVITY, InfoTopicActivity.class, "/topic_compat/multi_game", "topic_compat", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/topic_compat/single_game", RouteMeta.build(RouteType.ACTIVITY, SingleInfoTopicActivity.class, "/topic_compat/single_game", "topic_compat", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
  }
}
