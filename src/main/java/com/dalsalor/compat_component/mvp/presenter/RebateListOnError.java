package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed apply-result request of the recharge button: the screen gets no callback.
 */
public final class RebateListOnError implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) throws Exception {
    }
}
