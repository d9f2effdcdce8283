/*
 * Only the throwable's message is passed to LogUtils.e under the tag getOrderState; nothing else
 * happens on the error.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed reservation-state request.
 */
public final class OrderStateErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) {
        LogUtils.e("getOrderState", throwable.getMessage());
    }
}
