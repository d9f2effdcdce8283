package com.dalsalor.compat_component.app.utils;

/**
 * @description:数字类型转换
 */
class UtilsJson$NumberTypeAdapter implements com.google.gson.k_2<Number> {

    @Override
    public final com.google.gson.j_2 a(Number src) {
        // The number is passed on as it is, with no rounding or type change.
        return new com.google.gson.j_2(src);
    }

    private UtilsJson$NumberTypeAdapter() {}
}
