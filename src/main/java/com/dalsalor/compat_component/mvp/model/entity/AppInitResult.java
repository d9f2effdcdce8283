package com.dalsalor.compat_component.mvp.model.entity;

/**
 * The data of initGuestId: the guest id the server gives this device.
 */
public class AppInitResult {

    private String guestId;

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }
}
