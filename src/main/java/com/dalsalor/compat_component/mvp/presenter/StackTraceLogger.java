/*
 * Rx error callback that only prints the throwable's stack trace; the view hears nothing.
 */
package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

public final class StackTraceLogger implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable t) throws Exception {
        t.printStackTrace();
    }
}
