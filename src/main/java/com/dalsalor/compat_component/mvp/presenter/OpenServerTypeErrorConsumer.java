package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed open-server type request; the screen keeps its default type.
 */
public final class OpenServerTypeErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) {
        LogUtils.e("getOpenServerType", throwable.getMessage());
    }
}
