/*
 * Shows a fixed message string on the VerifyPayPswCode view after a failed request, skipping it
 * once the presenter's view is detached.
 */
package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

public final class VerifyPayPswCodeErrorConsumer implements Consumer<Throwable> {

    public final VerifyPayPswCodePresenter presenter;

    public VerifyPayPswCodeErrorConsumer(VerifyPayPswCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
