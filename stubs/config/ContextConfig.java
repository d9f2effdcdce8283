// Stand-in for the Alipay security SDK's context configuration (obfuscated into the tree as
// config.ContextConfig), a payment service not rebuilt: the application context and the name it was
// set up with, kept once per process.
package config;

import android.content.Context;

public final class ContextConfig {

    public static ContextConfig instance;

    public final Context context;
    public final String name;

    public ContextConfig(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
    }
}
