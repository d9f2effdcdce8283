// Stand-in for the Alipay security SDK's device identifier (obfuscated into the tree as
// tab.TabPageChangeListener), a payment service not rebuilt: the device's Android id.
package tab;

import android.content.Context;
import android.provider.Settings;

public final class TabPageChangeListener {

    private TabPageChangeListener() {
    }

    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
