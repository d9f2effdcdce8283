/*
 * Passes the message of a failed account request's throwable to LogUtils.e with the string
 * getAccount; nothing reaches the screen.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class AccountErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) throws Exception {
        LogUtils.e("getAccount", throwable.getMessage());
    }
}
