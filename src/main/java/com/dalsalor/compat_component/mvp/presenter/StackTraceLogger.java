package com.dalsalor.compat_component.mvp.presenter;

import rxfunctions.Consumer2;

/**
 * Same behaviour as ThrowableLogger: prints the stack trace and nothing else.
 */
public final class StackTraceLogger implements Consumer2<Throwable> {
    @Override
    public final void accept(Throwable t) throws Exception {
        t.printStackTrace();
    }
}
