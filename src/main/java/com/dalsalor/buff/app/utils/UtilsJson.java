/*
 * Holds two private Gson pieces: an instance built with GsonBuilder's default settings, and a
 * serializer that writes any Number as a JsonPrimitive. Neither is registered with the other here,
 * and neither is exposed through a public member.
 */
package com.dalsalor.buff.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class UtilsJson {

    /**
     * 格式化数字：将数字序列化为 JsonPrimitive
     */
    private static class NumberTypeAdapter implements JsonSerializer<Number> {
        @Override
        public JsonElement serialize(Number src, Type typeOfSrc, JsonSerializationContext context) {

            // JsonPrimitive keeps the Number object as it was given, so the output uses that
            // number's own string form.
            return new JsonPrimitive(src);

        }

    }

    /**
     * 默认配置的 Gson 实例
     */
    private static Gson gson = new GsonBuilder()
            .create();
}
