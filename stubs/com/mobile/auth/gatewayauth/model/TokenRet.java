// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth.model.TokenRet), a sign-in
// service not rebuilt: the result JSON of a token request (read with Gson).
package com.mobile.auth.gatewayauth.model;

public class TokenRet {

    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
