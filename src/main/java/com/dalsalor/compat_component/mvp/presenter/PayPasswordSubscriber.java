package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Answer to the pay password update: 1001 means the login expired (onVerifyFinished); every other
 * code goes to showVerifyResult, which tells success (0) from failure.
 */
public final class PayPasswordSubscriber implements Consumer<BaseResult> {

    public final ConfirmPayPswPresenter presenter;

    public PayPasswordSubscriber(ConfirmPayPswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult result) throws Exception {
        if (result.getCode() == 1001) {
            presenter.mRootView.onVerifyFinished();
        } else {
            presenter.mRootView.showVerifyResult(result);
        }
    }
}
