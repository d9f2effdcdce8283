// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth.AuthUIControlClickListener),
// a sign-in service not rebuilt: told of clicks on the login page's own controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
