/*
 * Hands out Android Handlers bound either to the main looper or to named background
 * HandlerThreads. A lazily created singleton keeps a map from tag to started HandlerThread. All
 * handlers made with one tag therefore post to the same thread, which is created on first use. The
 * UI handlers are static and do not go through the singleton.
 */
package com.qiyukf.basesdk.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Handler线程池
 */
public final class Handlers {

    private static final String DEFAULT_TAG = "Default";

    private static Handlers instance;

    private static Handler sharedUiHandler;

    /**
     * Guarded by its own monitor in getHandlerThread; a null tag is a key distinct from "Default",
     * even though both threads get the name HT-Default.
     */
    private final HashMap<String, HandlerThread> threads = new HashMap<>();

    private Handlers() {
    }

    private HandlerThread getHandlerThread(String threadTag) {
        HandlerThread thread;
        synchronized (threads) {
            thread = threads.get(threadTag);
            if (thread == null) {
                thread = new HandlerThread(nameOfTag(threadTag));
                thread.start();
                threads.put(threadTag, thread);
            }
        }
        return thread;
    }

    public synchronized static Handlers getInstance() {
        if (instance == null) {
            instance = new Handlers();
        }
        return instance;
    }

    private String nameOfTag(String tag) {
        return "HT-" + (TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag);
    }

    public static Handler newUiHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Created on the first call and reused afterwards, whereas each newUiHandler call returns a
     * fresh Handler on the main looper.
     */
    public static Handler sharedUiHandler() {
        if (sharedUiHandler == null) {
            sharedUiHandler = new Handler(Looper.getMainLooper());
        }
        return sharedUiHandler;
    }

    public Handler newThreadHandler() {
        return newThreadHandler("Default");
    }

    /**
     * 新建线程Handler
     *
     * @param threadTag 线程TAG，如果一样的话是同一个线程
     */
    public Handler newThreadHandler(String threadTag) {
        // getLooper waits until the started thread has prepared its looper, so the returned
        // Handler can be used immediately.
        return new Handler(getHandlerThread(threadTag).getLooper());
    }
}
