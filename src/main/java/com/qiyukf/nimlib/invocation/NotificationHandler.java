/*
 * Keeps the observer lists for each key and has two roles: process handles register and unregister
 * calls, and dispatch fans an event out to the observers of its key. A call counts as a
 * registration only when its method name starts with "observe" and its arguments are exactly an
 * Observer and a Boolean. On registration the interceptor may also push current state to the new
 * observer. Lists are created lazily, and each one is guarded by its own monitor.
 */
package com.qiyukf.nimlib.invocation;

import android.os.Handler;

import com.qiyukf.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NotificationHandler {

    private final Map<String, List<Observer>> observers = new ConcurrentHashMap<>();

    private final NotificationInterceptor interceptor;

    public NotificationHandler(Handler mainHandler) {
        this.interceptor = new NotificationInterceptor(mainHandler);
    }

    /**
     * Returning true means the transaction was consumed. An observer added twice is stored twice,
     * and each unregister removes only one occurrence.
     */
    public boolean process(Transaction transaction) {
        String method = transaction.getMethod();
        if (method.startsWith("observe")) {
            Object[] args = transaction.getArgs();
            if (args != null && args.length == 2 && args[0] instanceof Observer && args[1] instanceof Boolean) {
                Observer observer = (Observer) args[0];
                boolean isRegister = (Boolean) args[1];
                if (isRegister) {
                    addObserver(transaction.getUri(), observer);
                    interceptor.onRegister(transaction.getUri(), observer);
                } else {
                    removeObserver(transaction.getUri(), observer);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The list is copied under its lock and the observers are called outside it, so onEvent may
     * register or unregister observers safely. Only args[0] is delivered. The method returns false
     * only if no list was ever created for the key; an emptied list still returns true.
     */
    public boolean dispatch(Transaction transaction) {
        String uri = transaction.getUri();
        List<Observer> list = observers.get(uri);
        if (list != null) {
            List<Observer> tmp;
            synchronized (list) {
                tmp = new ArrayList<>(list);
            }
            for (Observer obs : tmp) {
                obs.onEvent(transaction.getArgs()[0]);
            }
            return true;
        }
        return false;
    }

    /**
     * The double check under the map's monitor stops two first registrations that run at once from
     * each putting a list and losing one observer.
     */
    private void addObserver(String uri, Observer observer) {
        List<Observer> list = observers.get(uri);
        if (list == null) {
            synchronized (observers) {
                list = observers.get(uri);
                if (list == null) {
                    list = new ArrayList<>();
                    observers.put(uri, list);
                }
            }
        }
        synchronized (list) {
            list.add(observer);
        }
    }

    private void removeObserver(String uri, Observer observer) {
        List<Observer> list = observers.get(uri);
        if (list != null) {
            synchronized (list) {
                list.remove(observer);
            }
        }
    }
}
