// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.event.EventCallback), a service
// not rebuilt: how the app answers an SDK event.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T result);
}
