/*
 * Declares a native method backed by native-lib, loaded once at class initialization, and a helper
 * that joins a sorted map into a query-style string.
 */
package com.dalsalor.common.utils;

import android.content.Context;

import java.util.Set;
import java.util.TreeMap;

/**
 * @description 请求加密验签工具
 */
public class Esswww {

    // 调用原生侧算法进行数据签名
    public static native String stringFromJNI(Context c, String str);

    //static -> 静态代码块，在类初始化的时候，就执行
    static {
        // If the library cannot load, UnsatisfiedLinkError escapes the static block and the class
        // fails to initialize.
        System.loadLibrary("native-lib");//.so 名称
    }

    /**
     * Keys come out in the map's key order, ascending by default, so {b=2, a=1} gives
     * "a=1&b=2&key="; an empty map gives "key=", and a null value prints as "null".
     */
    public static String convert(TreeMap<String, String> map){
        if (map == null){
            throw new NullPointerException("map can not be null");
        }
        StringBuilder sb = new StringBuilder();
        Set<String> keySet = map.keySet();
        for (String k : keySet) {
            sb.append(k);
            sb.append("=");
            sb.append(map.get(k));
            sb.append("&");
        }
        String result = sb.append("key=").toString();
        return result;
    }
}
