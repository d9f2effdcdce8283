package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Hands every answer, whatever its code, to the view's showOperationResult; the view tells success from failure.
 */
public final class CheckVerifyCodeConsumer implements Consumer<BaseResult> {

    public final PayPwdPhoneVertifyPresenter presenter;

    public CheckVerifyCodeConsumer(PayPwdPhoneVertifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult result) throws Exception {
        presenter.mRootView.showOperationResult(result);
    }
}
