// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth.CustomInterface), a sign-in
// service not rebuilt: the click handler of a view the app adds to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
