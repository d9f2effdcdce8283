/*
 * Extends BaseResult with one String field, sdkGameToken, which is stored and returned as is with
 * no validation.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class GetGameSdkTokenResult extends BaseResult {

    private String sdkGameToken;

    public String getSdkGameToken() {
        return sdkGameToken;
    }

    public void setSdkGameToken(String sdkGameToken) {
        this.sdkGameToken = sdkGameToken;
    }
}
