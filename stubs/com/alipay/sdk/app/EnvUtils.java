// Stand-in for the Alipay SDK (com.alipay.sdk.app.EnvUtils), a payment service not rebuilt: which
// Alipay environment (online or sandbox) payments are meant for.
package com.alipay.sdk.app;

public final class EnvUtils {

    public enum EnvEnum { ONLINE, SANDBOX }

    private static EnvEnum env = EnvEnum.ONLINE;

    private EnvUtils() {
    }

    public static boolean isSandBox() {
        return env == EnvEnum.SANDBOX;
    }
}
