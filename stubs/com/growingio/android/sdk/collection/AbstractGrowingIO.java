// Plain stand-in for the GrowingIO SDK: the tracker the code reports events and user fields to.
// Tracking is not rebuilt; the calls are accepted and nothing is sent.
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

public abstract class AbstractGrowingIO {
    private static GrowingIO instance;

    public static synchronized GrowingIO getInstance() {
        if (instance == null) {
            instance = new GrowingIO();
        }
        return instance;
    }

    public void track(String eventId) {
    }

    public void track(String eventId, JSONObject attributes) {
    }

    public void setUserId(String userId) {
    }

    public void clearUserId() {
    }

    public void setPeopleVariable(String key, String value) {
    }

    public void setVisitor(JSONObject visitor) {
    }
}
