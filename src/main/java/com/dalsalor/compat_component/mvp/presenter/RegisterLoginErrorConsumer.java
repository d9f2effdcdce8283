/*
 * Shows a fixed message string on the register/login view when a request fails, unless the
 * presenter's view has already been detached.
 */
package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

public final class RegisterLoginErrorConsumer implements Consumer<Throwable> {

    public final RegisterLoginPresenter presenter;

    public RegisterLoginErrorConsumer(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
