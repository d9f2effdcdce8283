/*
 * Sends a snapshot of current state to a newly registered observer, posted on the given Handler
 * instead of being called inline. Only the other-clients key does this.
 */
package com.qiyukf.nimlib.invocation;

import android.os.Handler;

import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.sdk.Observer;

class NotificationInterceptor {
    private Handler uiHandler;

    public NotificationInterceptor(Handler mainHandler) {
        this.uiHandler = mainHandler;
    }

    public void onRegister(String uri, final Observer observer) {
        if (uri.equals("AuthServiceObserver/observeOtherClients")) {
            // The snapshot is taken now, so the observer sees the state as it was at registration
            // time.
            final Object data = SDKState.getClients();
            notify(observer, data);
        }
    }

    private void notify(final Observer observer, final Object data) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                observer.onEvent(data);
            }
        });
    }
}
