package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed request shows the fixed network error text, only while a view is attached.
 */
public final class CheckVerifyCodeErrorConsumer implements Consumer<Throwable> {

    public final PayPwdPhoneVertifyPresenter presenter;

    public CheckVerifyCodeErrorConsumer(PayPwdPhoneVertifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
