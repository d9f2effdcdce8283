package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * A failed push-token save is only logged; the login itself has already succeeded.
 */
public final class PushErrorConsumer implements Consumer<Throwable> {
    public final FamCodePresenter presenter;

    public PushErrorConsumer(FamCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        LogUtils.e("savepushtoken", throwable.getMessage());
    }
}
