package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Hands every answer, whatever its code, to the view's showBaseResult; the view tells success from failure.
 */
public final class PwdModifyConsumer implements Consumer<BaseResult> {

    public final PayPwdModifyPresenter presenter;

    public PwdModifyConsumer(PayPwdModifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult result) throws Exception {
        presenter.mRootView.showBaseResult(result);
    }
}
