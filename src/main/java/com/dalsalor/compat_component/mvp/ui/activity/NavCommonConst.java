package com.dalsalor.compat_component.mvp.ui.activity;

/**
 * Route addresses the topic list opens: a topic of one thematic id in a game's collection.
 */
public final class NavCommonConst {
    /** Thematic id, then game id. */
    public static final String FORMAT_TOPIC_URL = "/topic_compat/game_collection?id=%s&gameId=%s";

    private NavCommonConst() {
    }
}
