/*
 * Turns objects into JSON text and back through one shared Gson instance with default settings.
 */
package com.dalsalor.common.utils;

import com.google.gson.Gson;

/**
 * JSON 与对象互转
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
