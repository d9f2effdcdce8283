/*
 * Holds the outcome of one channel operation, either a result object or a failure cause, and calls
 * registered listeners once that outcome is set. The completion and cancel methods run listeners
 * on the channel pipeline's event loop, either directly when already on it or by handing the work
 * to it. The listener list and the notified flag are guarded by synchronizing on the future. A
 * listener added after notification has happened is called on its own, so it still sees the
 * completion.
 */
package com.qiyukf.basesdk.net.socket.channel;

import com.qiyukf.basesdk.net.socket.handler.NioEventLoop;
import com.qiyukf.basesdk.net.socket.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChannelFuture {
    /**
     * SUCCESS is stored when setSuccess receives null, so the result stays non-null and isDone
     * reports true; CANCELED marks a cancel and makes isSuccess false.
     */
    private static final Result SUCCESS = new Result("SUCCESS");
    private static final Result CANCELED = new Result("CANCELED");

    private List<ChannelListener> listeners;

    private Channel channel;
    private NioEventLoop eventLoop;

    private Object result;
    private Throwable cause;

    /**
     * Set once a notification pass has run, even with no listeners, so that later addListener
     * calls know to notify the new listener themselves.
     */
    private boolean notified;

    public ChannelFuture(Channel channel) {
        this.channel = channel;
        this.eventLoop = channel.pipeline().eventLoop();
    }

    /**
     * Does nothing until the future is done, and otherwise calls the single listener on the event
     * loop.
     */
    private void notifyLateListener(final ChannelListener listener) {
        if (!isDone()) {
            return;
        }
        if (eventLoop.inEventLoop()) {
            listener.onComplete(this);
        } else {
            Utils.executeIn(eventLoop, new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(ChannelFuture.this);
                }
            });
        }
    }

    private void notifyListeners() {
        if (eventLoop.inEventLoop()) {
            notifyListeners0();
        } else {
            Utils.executeIn(eventLoop, new Runnable() {
                @Override
                public void run() {
                    notifyListeners0();
                }
            });
        }
    }

    /**
     * The list is copied under the lock and iterated outside it, so a listener may add or remove
     * listeners during its callback without disturbing this loop.
     */
    private void notifyListeners0() {
        List<ChannelListener> snapshot;
        synchronized (this) {
            notified = true;
            if (listeners == null) {
                return;
            }
            snapshot = new ArrayList<>(listeners);
        }
        for (ChannelListener l : snapshot) {
            l.onComplete(this);
        }
    }

    /**
     * A listener already present by equals is ignored, so it is not called twice. If notification
     * already happened, only the new listener is notified, outside the lock.
     */
    public void addListener(ChannelListener listener) {
        boolean late;
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
            late = notified;
        }
        if (late) {
            notifyLateListener(listener);
        }
    }

    public boolean cancel() {
        // isDone is checked again inside the lock, so a completion between the two checks still
        // makes cancel return false.
        if (isDone()) {
            return false;
        }
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            result = CANCELED;
        }
        notifyListeners();
        return true;
    }

    public Channel channel() {
        return channel;
    }

    /**
     * Done once either a result, including the SUCCESS and CANCELED results, or a cause has been
     * set.
     */
    public boolean isDone() {
        return result != null || cause != null;
    }

    public boolean isSuccess() {
        return cause == null && result != CANCELED;
    }

    public void removeListener(ChannelListener listener) {
        synchronized (this) {
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public void setFailure(Throwable cause) {
        this.cause = cause;
        notifyListeners();
    }

    public void setSuccess(Object result) {
        // Clearing the cause makes isSuccess depend only on the result not being CANCELED.
        this.result = (result == null ? SUCCESS : result);
        this.cause = null;
        notifyListeners();
    }

    /**
     * The name is used only by toString.
     */
    public static final class Result {
        String name;

        public Result(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "ChannelFutureResult " + name;
        }
    }
}
