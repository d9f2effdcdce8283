package com.dalsalor.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * Signs a web page's parameters for it (the "jm" action) the way the app signs its own:
 * keys in order as "k=v&...&key=", then the native signer of Esswww.
 */
public final class JMKit {
    private JMKit() {
    }

    public static String jm(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TreeMap<String, String> map = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return Esswww.stringFromJNI(AppParamsUtils.getApplication(), Esswww.convert(map));
        } catch (JSONException e) {
            return "";
        }
    }
}
