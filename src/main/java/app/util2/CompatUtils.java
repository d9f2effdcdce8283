/*
 * Static helpers fall into a few groups. Some build string-keyed maps of Build fields and channel
 * checks. Some update AtomicLong counters with compare-and-set loops that treat Long.MAX_VALUE as
 * a sticky cap. Some search a view tree, walk its parents, or use reflection on hidden View
 * members. One writes a map as JSON-like text. The reflective lookups are cached in static fields
 * shared by every instance, each guarded by a flag so a lookup is tried once. As an
 * ObjectConstructor it hands out a fresh ArrayDeque per call.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.dalsalor.v2_scheme.SignatureNotFoundException;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import channel.ChannelUtils;

@SuppressWarnings("deprecation")
public class CompatUtils implements ObjectConstructor {
    public static boolean initialized = false;
    /**
     * Shared by all instances; once setFrameChecked is true a null method means the lookup failed
     * and it is never retried.
     */
    public static Method setFrameMethod;
    public static boolean setFrameChecked;
    /**
     * Same once-only caching scheme as setFrameMethod, for the hidden mViewFlags field.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsChecked;
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"   ;
    public static boolean signatureChecked = false;




    /**
     * Returns a map holding only the key AE16 with an empty string, which is the one key
     * buildDeviceInfo never sets.
     */
    public static synchronized HashMap buildAeFallbackMap()
    {
        HashMap deviceInfo = new HashMap();
        try {
            deviceInfo.put("AE16","");
        }
        catch (Throwable k) {

        }
        return deviceInfo;
    }

    /**
     * Fills keys AE1 to AE15 and AE21 from Build constants and channel helpers; the two boolean
     * checks are stored as "1" or "0" strings rather than booleans.
     */
    public static synchronized HashMap buildDeviceInfo(Context context)
    {
        HashMap deviceInfo = new HashMap();
        deviceInfo.put("AE1", "android");
        deviceInfo.put("AE2", ChannelUtils.checkDevice() ? "1" : "0");
        deviceInfo.put("AE3", ChannelUtils.checkEnvironment(context) ? "1" : "0");
        deviceInfo.put("AE4", Build.BOARD);
        deviceInfo.put("AE5", Build.BRAND);
        deviceInfo.put("AE6", Build.DEVICE);
        deviceInfo.put("AE7", Build.DISPLAY);
        deviceInfo.put("AE8", Build.VERSION.INCREMENTAL);
        deviceInfo.put("AE9", Build.MANUFACTURER);
        deviceInfo.put("AE10", Build.MODEL);
        deviceInfo.put("AE11", Build.PRODUCT);
        deviceInfo.put("AE12", Build.VERSION.RELEASE);
        deviceInfo.put("AE13", Build.VERSION.SDK);
        deviceInfo.put("AE14", Build.TAGS);
        deviceInfo.put("AE15", ChannelUtils.getDeviceExtra());
        deviceInfo.put("AE21", channel.DeviceProps.getProperty());
        return deviceInfo;
    }

    public static boolean isExternalStorageMounted() {
        String externalStorageState = Environment.getExternalStorageState();
        // Accepts both the read-write and read-only mounted states, and also requires a non-null
        // storage directory, so a mounted state alone is not enough.
        if (externalStorageState != null && externalStorageState.length() > 0 && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro")) && Environment.getExternalStorageDirectory() != null) {
            return true;
        }
        return false;
    }

    /**
     * Retries until the compare-and-set wins and returns the value seen before the add, e.g. 5
     * plus 3 stores 8 and returns 5. Once the counter reaches Long.MAX_VALUE it stays there
     * untouched.
     */
    public static long getAndAddCapped(AtomicLong atomicLong, long amount) {
        long current;
        long next;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = addSaturated(current, amount);
        } while (!atomicLong.compareAndSet(current, next));
        return current;
    }



    /**
     * Like getAndAddCapped, but Long.MIN_VALUE is also treated as a terminal value that is
     * returned without being changed.
     */
    public static long getAndAddCappedBoth(AtomicLong atomicLong, long amount) {
        long current;
        long next;
        do {
            current = atomicLong.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = addSaturated(current, amount);
        } while (!atomicLong.compareAndSet(current, next));
        return current;
    }

    /**
     * An overflowing sum wraps negative and is clamped, e.g. Long.MAX_VALUE - 1 plus 2 returns
     * Long.MAX_VALUE instead of a negative number.
     */
    public static long addSaturated(long left, long right) {
        long sum = left + right;
        if (sum < 0) {
            return Long.MAX_VALUE;
        }
        return sum;
    }

    /**
     * Only the children are searched, not the passed view itself; each child's findViewById covers
     * that child and its subtree, and the first hit in child order wins. A non-ViewGroup gives
     * null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdRecursive(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = viewGroup.getChildAt(index).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    // Returns true when a signature block is found in the file.
    public static boolean verifySignatureFile(String str) {
        // try-with-resources closes the file on every path; an IOException such as a missing path
        // is logged and also reported as false.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(new File(str), "r")) {
            com.dalsalor.v2_scheme.SignatureVerifier.findSignature(randomAccessFile);
            return true;
        } catch (SignatureNotFoundException e) {
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * If neither operand uses bits above 31, the product fits in 62 bits and cannot overflow.
     * Otherwise division checks the round trip: 3_000_000_000 times 4_000_000_000 fails it and
     * yields Long.MAX_VALUE.
     */
    public static long multiplySaturated(long left, long right) {
        long product = left * right;
        if (((left | right) >>> 31) == 0 || left == 0 || product / left == right) {
            return product;
        }
        return Long.MAX_VALUE;
    }

    /**
     * Only runs when a connection exists and no hint is set yet. It climbs parents while they are
     * Views and copies the hint of the nearest WithHint ancestor, stopping there.
     */
    public static void setHintTextFromParent(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    return;
                }
                parent = parent.getParent();
            }
        }
    }

    /**
     * Subtracts emitted items from a request count in a compare-and-set loop; Long.MAX_VALUE means
     * unbounded and is left as is. Overdrawing, e.g. 10 minus 15, reports an error via
     * RxJavaPlugins and stores 0.
     */
    public static void decrementRequested(AtomicLong atomicLong, long produced) {
        long current;
        long next;
        long remaining;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            remaining = current - produced;
            if (remaining < 0) {
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                next = 0;
            } else {
                next = remaining;
            }
        } while (!atomicLong.compareAndSet(current, next));
    }

    /**
     * Same as decrementRequested but it also leaves Long.MIN_VALUE alone and returns the value it
     * stored, or the sentinel that stopped it.
     */
    public static long subtractRequested(AtomicLong atomicLong, long produced) {
        long current;
        long next;
        long remaining;
        do {
            current = atomicLong.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            remaining = current - produced;
            if (remaining < 0) {
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                next = 0;
            } else {
                next = remaining;
            }
        } while (!atomicLong.compareAndSet(current, next));
        return next;
    }

    /**
     * Writes {"k":"v",...} in HashMap iteration order, with null values written as bare null, e.g.
     * {"a":"1","b":null}. Keys and values are cast to String, so other types throw
     * ClassCastException.
     */
    public static void appendJsonObject(StringBuilder builder, HashMap map) {
        int first = 1;
        builder.append("{");
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext())
        {
            String key = (String)iterator.next();
            if (first == 0) {
                builder.append(",");
            } else {
                first = 0;
            }
            String value = (String)map.get(key);
            builder.append("\"");
            builder.append(key);
            builder.append("\":");
            if (value == null)
            {
                builder.append("null");
            }
            else
            {
                builder.append("\"");
                builder.append(value);
                builder.append("\"");
            }
        }
        builder.append("}");
    }

    /**
     * Looks up the hidden setFrame(int,int,int,int) once per process, then invokes it each call;
     * without the method the call does nothing.
     */
    @SuppressLint({"PrivateApi"})
    public void setFrameCompat(View view, int left, int top, int right, int bottom) {
        if (!setFrameChecked) {
            try {
                Class<View> cls = View.class;
                setFrameMethod = cls.getDeclaredMethod("setFrame", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameChecked = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the original cause.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    // Clears bits 0xC of mViewFlags and sets the given flags.
    @SuppressLint({"PrivateApi"})
    public void setViewFlagsCompat(int flags, View view) {
        // The first call resolves and caches the field; any later call with a null field does
        // nothing.
        if (!viewFlagsChecked) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsChecked = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int current = field.getInt(view);
                viewFlagsField.setInt(view, (current & -13) | flags);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    /**
     * Each call creates a new empty ArrayDeque, so callers never share an instance.
     */
    @Override
    public Object construct() {
        return new ArrayDeque();
    }
}
