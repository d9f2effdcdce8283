// Stand-in for the Alipay security SDK's singleton (obfuscated into the tree as kotlin.reflect.p_2),
// a payment service not rebuilt: a = the instance, b = its context configuration.
package kotlin.reflect;

import config.ContextConfig;

public final class p_2 {

    public static volatile p_2 a;
    public static ContextConfig b;
}
