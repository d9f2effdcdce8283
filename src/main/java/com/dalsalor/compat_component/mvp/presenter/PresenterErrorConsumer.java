package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed request of the bank identity check shows the network error; kind names the request
 * (0 code check, 1 card info).
 */
public final class PresenterErrorConsumer implements Consumer<Throwable> {
    public final IdentityAuthActivityPresenter presenter;
    public final int kind;

    public PresenterErrorConsumer(IdentityAuthActivityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showBankError("网络异常");
        }
    }
}
