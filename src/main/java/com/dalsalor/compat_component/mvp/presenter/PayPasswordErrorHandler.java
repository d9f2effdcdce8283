package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed pay password update shows the fixed network error text, only while a view is attached.
 */
public final class PayPasswordErrorHandler implements Consumer<Throwable> {

    public final ConfirmPayPswPresenter presenter;

    public PayPasswordErrorHandler(ConfirmPayPswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showVerifyError("网络异常");
        }
    }
}
