/*
 * Holds per-thread state in two static ThreadLocals shared by all instances, plus a host reference
 * and a request counter starting at zero.
 */
package app.state;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadScopedState {
    /**
     * Static, so each thread sees one value and one attribute map across every instance, both null
     * until that thread sets them.
     */
    public static final ThreadLocal<Object> threadValue = new ThreadLocal<>();
    public static final ThreadLocal<Map<String, Object>> threadAttributes = new ThreadLocal<>();

    public final androidx.appcompat.widget.g_2 host;
    public final AtomicInteger requestCounter;

    public ThreadScopedState(androidx.appcompat.widget.g_2 host) {
        this.host = host;
        this.requestCounter = new AtomicInteger();
    }
}
