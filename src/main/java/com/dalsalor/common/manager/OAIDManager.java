package com.dalsalor.common.manager;

/**
 * The device's advertising id (OAID): a callback receives it once it is known.
 */
public class OAIDManager {

    public interface OAIDCallback {
        void onGetOAID(String oaid);
    }
}
