package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed family-code login shows the network error text while the screen is attached.
 */
public final class FamLoginErrorConsumer implements Consumer<Throwable> {
    public final FamCodePresenter presenter;

    public FamLoginErrorConsumer(FamCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
