// Stand-in for the Alipay SDK (com.alipay.sdk.app.EnvUtils), a payment service not rebuilt: which
// Alipay environment payments are meant for; there is no sandbox here.
package com.alipay.sdk.app;

public final class EnvUtils {

    private EnvUtils() {
    }

    public static boolean isSandBox() {
        return false;
    }
}
