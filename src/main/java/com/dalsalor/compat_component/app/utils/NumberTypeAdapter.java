/*
 * Gson serializer that writes any Number as a JsonPrimitive of that number; the private
 * constructor blocks instantiation from outside this class.
 */
package com.dalsalor.compat_component.app.utils;

/**
 * @description:数字类型转换
 */
class NumberTypeAdapter implements com.google.gson.JsonSerializer<Number> {

    @Override
    public final com.google.gson.JsonElement serialize(Number src, java.lang.reflect.Type type, com.google.gson.JsonSerializationContext context) {
        return new com.google.gson.JsonPrimitive(src);
    }

    private NumberTypeAdapter() {}
}
