/*
 * Static wrappers over platform calls that return the ICU UTC time zone and the system hand
 * pointer icon, and complete a raw-typed CompletableFuture normally.
 */
package app.compat;

import android.content.Context;
import android.icu.util.TimeZone;
import android.view.PointerIcon;

import java.util.concurrent.CompletableFuture;

public final class SystemCompat {
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static void completeFuture(CompletableFuture future, Object completion) {
        future.complete(completion);
    }
}
