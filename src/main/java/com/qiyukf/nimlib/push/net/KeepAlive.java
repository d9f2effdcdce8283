/*
 * Tracks when traffic was last sent and last received, and checks on a dedicated handler thread
 * whether the link has gone quiet. After 180 s with nothing received, or 195 s with nothing sent,
 * it calls onIdle once and checks again 15 s later. If nothing has been received by then, it calls
 * onTimeout and stops rescheduling. start arms the check, update records traffic from any thread
 * under the object lock, and stop cancels pending checks.
 */
package com.qiyukf.nimlib.push.net;

import android.os.Handler;
import android.os.SystemClock;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.Handlers;

/**
 * 长链接心跳管理
 */
public class KeepAlive {

    private static final long KEEP_ALIVE_TIMEOUT = 180 * 1000;

    private static final long KEEP_ALIVE_BACKOFF = 15 * 1000;

    private long timeReceived;

    private long timeSent;

    /**
     * Nonzero while an idle probe is outstanding; a received packet clears it.
     */
    private long timeKeepAlive;

    private Handler keepAliveHandler;

    private Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            boolean idle = false;
            boolean timeout = false;
            synchronized (KeepAlive.this) {
                if (timeKeepAlive == 0) {
                    if (now - timeReceived < KEEP_ALIVE_TIMEOUT && now - timeSent < KEEP_ALIVE_TIMEOUT + KEEP_ALIVE_BACKOFF) {
                        // Waits until the nearer deadline. For example, received 100 s ago and
                        // sent 50 s ago gives min(145 s, 80 s) = 80 s, and the wait is never
                        // shorter than 5 s.
                        long interval = Math.min(KEEP_ALIVE_TIMEOUT + KEEP_ALIVE_BACKOFF - (now - timeSent),
                                KEEP_ALIVE_TIMEOUT - (now - timeReceived));
                        keepAliveHandler.postDelayed(keepAliveRunnable, Math.max(interval, 5 * 1000));
                    } else {
                        timeKeepAlive = SystemClock.elapsedRealtime();
                        idle = true;
                    }
                } else {
                    timeout = true;
                }
            }
            // The callbacks run only after the lock has been released.
            if (idle) {
                onIdle();
                keepAliveHandler.postDelayed(keepAliveRunnable, KEEP_ALIVE_BACKOFF);
            } else if (timeout) {
                NimLog.core("reader idle timeout.");
                onTimeout();
            }
        }
    };

    public void onIdle() {
    }

    public void onTimeout() {
    }

    /**
     * The handler is created once and reused by later start calls.
     */
    public final void start() {
        if (keepAliveHandler == null) {
            keepAliveHandler = Handlers.getInstance().newThreadHandler("NIM-Thread-KAHB");
        }
        timeReceived = SystemClock.elapsedRealtime();
        timeSent = SystemClock.elapsedRealtime();
        timeKeepAlive = 0;
        keepAliveHandler.postDelayed(keepAliveRunnable, KEEP_ALIVE_TIMEOUT);
    }

    public final void stop() {
        if (keepAliveHandler != null) {
            keepAliveHandler.removeCallbacksAndMessages(null);
            timeReceived = timeSent = timeKeepAlive = 0;
        }
    }

    public final synchronized void update(boolean send) {
        long now = SystemClock.elapsedRealtime();
        if (send) {
            timeSent = now;
        } else {
            timeReceived = now;
            timeKeepAlive = 0;
        }
    }
}
