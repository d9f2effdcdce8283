package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed withdrawal request: the trace is printed and, while the screen is attached, a network
 * error is shown.
 */
public final class WithdrawalErrorConsumer implements Consumer<Throwable> {

    public final DrawingsPresenter presenter;

    public WithdrawalErrorConsumer(DrawingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (presenter.mRootView != null) {
            presenter.mRootView.showStatusError("网络异常");
        }
    }
}
