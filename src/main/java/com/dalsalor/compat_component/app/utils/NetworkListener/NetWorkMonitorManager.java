/*
 * Turns system connectivity broadcasts into calls on registered objects. init registers one
 * receiver with the Application, and later calls are ignored. On each broadcast currentState
 * reduces the active network to NONE, WIFI or GPRS, and notifyObservers uses reflection to call
 * every public one-argument NetWorkState method of each observer. The list holds observers
 * strongly, so the caller must unregister them.
 */
package com.dalsalor.compat_component.app.utils.NetworkListener;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the connection and tells each registered object of every change through its method
 * taking a NetWorkState (e.g. MainActivity.onNetworkChanged).
 */
public final class NetWorkMonitorManager {

    private static final NetWorkMonitorManager INSTANCE = new NetWorkMonitorManager();

    private final List<Object> observers = new ArrayList<>();
    private Application application;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyObservers(currentState(context));
        }
    };

    private NetWorkMonitorManager() {
    }

    public static NetWorkMonitorManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (this.application == null) {
            this.application = application;
            // Only the first Application is kept, and the receiver stays registered for the rest
            // of the process.
            application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void register(Object observer) {
        // A second registration of an object equal to one already in the list is ignored.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregister(Object observer) {
        observers.remove(observer);
    }

    public static NetWorkState currentState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetWorkState.NONE;
        }
        // Any connected type other than Wi-Fi, such as mobile or ethernet, reports GPRS.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkState.WIFI : NetWorkState.GPRS;
    }

    private void notifyObservers(NetWorkState state) {
        List<Object> targets;
        synchronized (this) {
            // The list is copied under the lock, so handlers run outside it and can register or
            // unregister without disturbing the loop.
            targets = new ArrayList<>(observers);
        }
        for (Object target : targets) {
            // getMethods lists only public methods, inherited ones included, so a non-public
            // handler is never called and each matching method of a class is called.
            for (Method method : target.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length == 1 && params[0] == NetWorkState.class) {
                    try {
                        method.invoke(target, state);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
