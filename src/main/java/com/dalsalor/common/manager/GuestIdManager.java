package com.dalsalor.common.manager;

import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.PreferencesUtils;

import java.util.UUID;

/**
 * The guest id sent with requests: the one the server gave this device (initGuestId) once it is
 * known, else the device's own id (SD card, then cache, else a new UUID kept in the cache).
 */
public final class GuestIdManager {
    private static final String KEY_SERVER_GUEST_ID = "server_guest_id";
    private static final GuestIdManager INSTANCE = new GuestIdManager();

    public static GuestIdManager getInstance() {
        return INSTANCE;
    }

    private GuestIdManager() {
    }

    public void putServerGuestId(String guestId) {
        if (!TextUtils.isEmpty(guestId)) {
            PreferencesUtils.putString(AppParamsUtils.getApplication(), KEY_SERVER_GUEST_ID, guestId);
        }
    }

    public String getGuestId() {
        String guestId = PreferencesUtils.getString(AppParamsUtils.getApplication(), KEY_SERVER_GUEST_ID, "");
        if (!TextUtils.isEmpty(guestId)) {
            return guestId;
        }
        guestId = AppParamsUtils.getSdcardUUID();
        if (TextUtils.isEmpty(guestId)) {
            guestId = AppParamsUtils.getCacheUUID();
            if (TextUtils.isEmpty(guestId)) {
                guestId = UUID.randomUUID().toString();
                AppParamsUtils.setCacheUUID(guestId);
            }
        }
        return guestId;
    }
}
