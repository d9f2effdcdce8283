package com.dalsalor.common.utils;

import cn.dalsalor.anjiukey.DataSign;

import com.google.gson.Gson;

/**
 * Signs a parameter JSON for the H5 pages (JS bridge "jm"): the JSON of its signed PostEntry.
 */
public final class JMKit {

    private static final Gson GSON = new Gson();

    private JMKit() {
    }

    public static String jm(String json) {
        return GSON.toJson(new DataSign().encodePost(json));
    }
}
