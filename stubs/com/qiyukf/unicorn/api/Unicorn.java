// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.Unicorn), a service not rebuilt:
// it keeps the user set for the service and the last consultation asked for, and opens no chat.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public final class Unicorn {

    private static YSFUserInfo userInfo;
    private static ConsultSource lastSource;

    private Unicorn() {
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastSource = source;
        Log.i("Unicorn", "customer service not available in this build: " + title);
    }

    public static void logout() {
        userInfo = null;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static ConsultSource getLastSource() {
        return lastSource;
    }
}
