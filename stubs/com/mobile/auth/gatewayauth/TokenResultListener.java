// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth.TokenResultListener), a
// sign-in service not rebuilt: gets the login token, or the failure, as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
