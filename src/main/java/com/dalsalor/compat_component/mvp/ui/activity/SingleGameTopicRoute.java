package com.dalsalor.compat_component.mvp.ui.activity;

/**
 * Route address of a topic of one game, by its thematic id.
 */
public final class SingleGameTopicRoute {
    public static final String TOPIC_URL = "/topic_compat/single_game?id=%s";

    private SingleGameTopicRoute() {
    }
}
