/*
 * Immutable named event stamped at creation in whole seconds since the epoch; its data payload is
 * always null.
 */
package app.session;

import org.json.JSONObject;

public final class ActionEvent
{
    public final JSONObject data;
    public final String eventName;
    public final long timestamp;

    public ActionEvent(String eventName)
    {
        this.eventName = eventName;
        data = null;
        timestamp = System.currentTimeMillis() / 1000L;
    }
}
