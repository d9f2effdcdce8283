package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed login-code type request shows the same network hint, only while a view is attached.
 */
public final class VerifyCodeErrorConsumer implements Consumer<Throwable> {

    public final RegisterLoginPresenter presenter;

    public VerifyCodeErrorConsumer(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("请检查网络情况2");
        }
    }
}
