package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class GameSdkTokenModel {

    private String sdkGameToken;

    public String getSdkGameToken() {
        return sdkGameToken;
    }

    public void setSdkGameToken(String sdkGameToken) {
        this.sdkGameToken = sdkGameToken;
    }
}
