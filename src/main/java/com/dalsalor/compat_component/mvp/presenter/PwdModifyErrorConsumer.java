package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed request shows the fixed network error text, only while a view is attached.
 */
public final class PwdModifyErrorConsumer implements Consumer<Throwable> {

    public final PayPwdModifyPresenter presenter;

    public PwdModifyErrorConsumer(PayPwdModifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
