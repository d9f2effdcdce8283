/*
 * Sends every reply to showUpdateResult whatever its code, so that method must handle failures;
 * the VerifyPayPswCode presenter's view is used without a null check.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

public final class VerifyPayPswResultConsumer implements Consumer<BaseResult> {

    public final VerifyPayPswCodePresenter presenter;

    public VerifyPayPswResultConsumer(VerifyPayPswCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult baseResult) throws Exception {
        presenter.mRootView.showUpdateResult(baseResult);
    }
}
