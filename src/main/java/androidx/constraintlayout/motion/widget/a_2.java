/*
 * Builds short debug strings: the caller's file, line and method taken from a fresh Throwable's
 * stack trace, and resource entry names for ids, views and layouts, with fallback text when no
 * name is available.
 */
package androidx.constraintlayout.motion.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

@SuppressLint("LogConditional")
public final class a_2 {
    // frame 1 of a fresh stack trace is the calling method
    public static String a() {
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        return ".(" + ste.getFileName() + ":" + ste.getLineNumber() + ") " +
                ste.getMethodName() + "()";
    }

    /**
     * Same caller lookup as a(), but the string omits the method name.
     */
    public static String b() {
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        return ".(" + ste.getFileName() + ":" + ste.getLineNumber() + ")";
    }

    /**
     * An id of -1 gives "UNKNOWN" without any lookup, and any lookup exception gives "?" plus the
     * id, e.g. "?42".
     */
    public static String c(Context context, int resId) {
        try {
            return (resId != -1) ? context.getResources().getResourceEntryName(resId)
                    : "UNKNOWN";
        } catch (Exception ignored) {
            return "?" + resId;
        }

    }

    /**
     * Any exception, such as a view id with no resource entry, gives "UNKNOWN".
     */
    public static String d(View v) {
        try {
            return v.getContext().getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
            return "UNKNOWN";
        }
    }

    /**
     * Unlike c and d there is no catch, so an id other than -1 that has no entry lets the resource
     * exception reach the caller.
     */
    public static String e(int layoutID, MotionLayout parent) {
        return (layoutID == -1)
                ? "UNDEFINED"
                : parent.getContext().getResources().getResourceEntryName(layoutID);
    }
}
