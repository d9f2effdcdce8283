package com.dalsalor.common.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The guest id requests carry before and without a login: one made on this device at first start,
 * replaced by the id the server hands out (initGuestId) once it is known. Kept in preferences.
 */
public final class GuestIdManager {

    private static final String PREFS = "guest_id";
    private static final String KEY_LOCAL = "local_guest_id";
    private static final String KEY_SERVER = "server_guest_id";

    private static GuestIdManager instance;

    private final SharedPreferences prefs;

    private GuestIdManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_LOCAL, null) == null) {
            prefs.edit().putString(KEY_LOCAL, UUID.randomUUID().toString()).apply();
        }
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new GuestIdManager(context.getApplicationContext());
        }
    }

    public static GuestIdManager getInstance() {
        return instance;
    }

    /** The server's guest id once known, else the one made on this device. */
    public String getGuestId() {
        String serverId = prefs.getString(KEY_SERVER, null);
        return serverId != null ? serverId : prefs.getString(KEY_LOCAL, "");
    }

    public void putServerGuestId(String guestId) {
        prefs.edit().putString(KEY_SERVER, guestId).apply();
    }
}
