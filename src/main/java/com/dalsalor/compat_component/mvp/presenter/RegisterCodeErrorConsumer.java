package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * Tells the login view that the register code could not be sent.
 */
public final class RegisterCodeErrorConsumer implements Consumer<Throwable> {
    public final RegisterLoginPresenter presenter;

    public RegisterCodeErrorConsumer(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("无法发送验证码，请检查网络情况");
        }
    }
}
