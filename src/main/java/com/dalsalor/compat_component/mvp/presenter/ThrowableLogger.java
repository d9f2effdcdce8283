/*
 * Rx error callback, passed by submitRebate, that only prints the stack trace.
 */
package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

public final class ThrowableLogger implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable t) throws Exception {
        t.printStackTrace();
    }
}
