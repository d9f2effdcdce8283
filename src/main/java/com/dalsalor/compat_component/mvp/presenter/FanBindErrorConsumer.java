package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed fan-account bind request shows the network message while a view is attached.
 */
public final class FanBindErrorConsumer implements Consumer<Throwable> {
    public final MainPresenter presenter;

    public FanBindErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
