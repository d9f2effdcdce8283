package com.dalsalor.compat_component.mvp.presenter;

import rxfunctions.Consumer2;

/**
 * Error consumer that only prints the stack trace and tells no view.
 */
public final class ThrowableLogger implements Consumer2<Throwable> {
    @Override
    public final void accept(Throwable t) throws Exception {
        t.printStackTrace();
    }
}
