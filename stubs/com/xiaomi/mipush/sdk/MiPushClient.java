// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushClient), a push service not rebuilt:
// there is no push server to register with; an alias set is only kept.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private static String alias;

    private MiPushClient() {
    }

    public static void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
    }
}
